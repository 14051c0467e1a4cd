package app.media.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a child view of a ClickableListAdapter row: tags the view with the row's position and
 * hands it to the adapter's clickListener. Rows being removed (no position) are ignored.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final ClickableListAdapter<?> adapter;
    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(ClickableListAdapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        View.OnClickListener listener = adapter.clickListener;
        if (position == RecyclerView.NO_POSITION || listener == null) return;
        view.setTag(position);
        listener.onClick(view);
    }
}
