/*
 * Handles clicks on a text view inside a MessageAdapter2 row. Each click forwards the row's
 * current position and the text view to the adapter's child click listener.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import adapter.BaseItemAdapter;
import adapter.BindingViewHolder;
import adapter.ItemClickListener;

public final class ChildClickListener implements View.OnClickListener {
    public final MessageAdapter2 owner;
    public final TextView textView;
    public final BindingViewHolder holder;

    public ChildClickListener(MessageAdapter2 messageAdapter2, TextView textView2, BindingViewHolder bindingViewHolder) {
        this.owner = messageAdapter2;
        this.textView = textView2;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BaseItemAdapter this$0 = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView this_apply = this.textView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        BindingViewHolder holder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        ItemClickListener itemClickListener2 = this$0.getChildClickListener();
        if (itemClickListener2 != null) {
            // The position is read at click time rather than stored, so it follows row moves; it
            // may be RecyclerView.NO_POSITION (-1) while the row is being removed. Nothing happens
            // when the adapter has no child listener.
            itemClickListener2.onItemClick(holder.getBindingAdapterPosition(), this_apply);
        }
    }
}
