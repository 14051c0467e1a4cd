/*
 * ViewHolder that keeps a data binding and uses the binding's root view as its item view.
 */
package adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(T b) {
        super(b.getRoot());
        binding = b;
    }
}
