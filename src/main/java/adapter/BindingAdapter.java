/*
 * RecyclerView adapter that inflates each row through data binding, taking the layout resource for
 * a view type from layoutIds. onCreateViewHolder wraps the binding in a BindingViewHolder. If
 * click or long-click listeners exist at that moment, it attaches handlers that look up the item
 * when the view is clicked. All binding goes through the payload overload, which passes
 * getItem(position) to the subclass's bindItem.
 */
package adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BindingAdapter<T> extends BaseItemAdapter<T, BindingViewHolder<?>> {
    /**
     * Stays null until mapLayout is first called. Every view type must be mapped before holders
     * are created; an unmapped type makes onCreateViewHolder pass -404 to the inflater as the
     * layout id.
     */
    public SparseIntArray layoutIds;

    public BindingAdapter(List<T> items) {
        super(items);
    }

    /**
     * Maps a viewtype id to a layout id
     */
    public final void mapLayout(int viewType, int layoutRes) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }

        layoutIds.put(viewType, layoutRes);
    }

    /**
     * Resolves the string resource through the Context of the binding's root view and fills args
     * into its format.
     */
    public final String formatString(ViewDataBinding binding, int formatId, Object... args) {
        return binding.getRoot().getContext().getString(formatId, args);
    }

    public final String getString(ViewDataBinding binding, int formatId, Object... args) {
        return formatString(binding, formatId, args);
    }

    @Override
    public BindingViewHolder<?> onCreateViewHolder(final ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutIds.get(viewType, -404), parent, false);
        final BindingViewHolder<?> holder = new BindingViewHolder<>(binding);
        // Listeners are read here, once per holder, so a listener set after a holder exists never
        // reaches that holder.
        if (getClickListener() != null) {
            holder.itemView.setOnClickListener(new ItemClickHandler(holder, getClickListener(), parent, this));
        }
        if (getLongClickListener() != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickHandler(holder, getLongClickListener(), parent, this));
        }
        attachChildListeners(holder);
        return holder;
    }

    /**
     * Empty and final so subclasses bind only in bindItem; RecyclerView binds through the payload
     * overload below.
     */
    @Override
    public final void onBindViewHolder(BindingViewHolder<?> holder, int position) {
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder<?> holder, int position, List<Object> payloads) {
        bindItem(holder, getItem(position), position, payloads);
    }

    public abstract void bindItem(BindingViewHolder<?> holder, T item, int position, List<Object> payloads);
}
