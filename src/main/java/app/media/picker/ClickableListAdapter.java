package app.media.picker;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the picker's RecyclerView adapters: holds the items, reports row taps to
 * itemClickListener (bindItemClick) and taps on the child views listed in selectedPositions to
 * clickListener (see HolderClickListener).
 */
public abstract class ClickableListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public OnItemClickListener itemClickListener;
    /** Child-view click listener, for the view ids in selectedPositions. */
    public View.OnClickListener clickListener;
    /** Ids of the child views whose taps go to clickListener. */
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();

    public ClickableListAdapter(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Row taps of [holder] go to itemClickListener with the row's current item and position. */
    public final void bindItemClick(ViewGroup parent, RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            OnItemClickListener listener = itemClickListener;
            if (listener != null && position != RecyclerView.NO_POSITION && position < items.size()) {
                listener.onItemClick(parent, v, items.get(position), position);
            }
        });
    }
}
