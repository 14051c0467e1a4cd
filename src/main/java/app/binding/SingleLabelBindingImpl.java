package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import views.LoadMoreRecyclerView;
import app.widget.ColorSwipeRefreshLayout;

public final class SingleLabelBindingImpl extends HeaderListBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The single entry puts the list at slot 1. Slot 0 is cast to ColorSwipeRefreshLayout.
        sViewsWithIds.put(2131297081, 1);
    }

    public SingleLabelBindingImpl(androidx.databinding.c bindingComponent, View root) {
        // 2 is the highest slot (1) plus one.
        Object[] bindings = ViewDataBinding.z(root, 2, sViewsWithIds);
        super(bindingComponent, root, (LoadMoreRecyclerView) bindings[1], (ColorSwipeRefreshLayout) bindings[0]);
        dirtyFlags = -1L;
        listView.setTag(null);
        root.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized (this) {
            // This is the only dirty bit. u() resets it without updating any view.
            dirtyFlags = 1;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
