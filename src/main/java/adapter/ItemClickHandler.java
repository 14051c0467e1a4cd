/*
 * Item-view click listener that looks up the holder's position when clicked, then passes parent,
 * view, item and position to an ItemClickListener2.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickHandler implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ItemClickListener2 listener;
    public final ViewGroup parent;
    public final BaseItemAdapter adapter;

    public ItemClickHandler(BindingViewHolder holder, ItemClickListener2 listener, ViewGroup parent, BaseItemAdapter adapter) {
        this.holder = holder;
        this.parent = parent;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time, not at creation. A holder created at position 3 that
        // moves to 4 after an insertion above reports 4 and getItem(4).
        int position = holder.getBindingAdapterPosition();
        if (position != -1) {
            this.listener.onItemClick(parent, v, adapter.getItem(position), position);
        }
    }
}
