/*
 * Binds a layout whose ColorSwipeRefreshLayout is in slot 0 and whose LoadMoreRecyclerView is in
 * slot 1; both go to HeaderListBinding. No variables are bound, so dirtyFlags becomes 1 on
 * invalidateAll and 0 on executeBindings, under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.LoadMoreRecyclerView;
import app.widget.ColorSwipeRefreshLayout;

public final class SingleLabelBindingImpl extends HeaderListBinding  {

    /**
     * Only one id is mapped, to slot 1, and slot 0 holds the ColorSwipeRefreshLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131297081, 1);
    }

    public SingleLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        super(bindingComponent, root, (LoadMoreRecyclerView) bindings[1], (ColorSwipeRefreshLayout) bindings[0]);
        dirtyFlags = -1L;
        // Clears the tag of the inherited listView after mapping.
        listView.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings, because the constructor ends with
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
