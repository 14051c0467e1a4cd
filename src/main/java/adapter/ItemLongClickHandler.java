/*
 * Long-click listener for an item view that resolves the holder's current position, then passes
 * the view and that item to an ItemLongClickListener.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ItemLongClickListener listener;
    public final ViewGroup parent;
    public final BaseItemAdapter adapter;

    public ItemLongClickHandler(BindingViewHolder holder, ItemLongClickListener listener, ViewGroup parent, BaseItemAdapter adapter) {
        this.holder = holder;
        this.parent = parent;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        int position = holder.getBindingAdapterPosition();
        // With no position (-1), the long click is consumed without calling the listener;
        // otherwise the listener's result decides whether it is consumed.
        return position == -1 || listener.onItemLongClick(v, adapter.getItem(position));
    }
}
