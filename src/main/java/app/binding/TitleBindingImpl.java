/*
 * Binds a layout by passing the ConstraintLayout in slot 0 and three id-mapped views to
 * HeaderBinding2, in slot order 0 to 3. No variables are bound, so dirtyFlags is the only state.
 * invalidateAll sets it to 1 and schedules a rebind, and executeBindings clears it, each under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ContextMenuRecyclerView;

public final class TitleBindingImpl extends HeaderBinding2  {

    /**
     * Three ids map to slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131297080, 1);
        sViewsWithIds.put(2131297534, 2);
        sViewsWithIds.put(2131297603, 3);
    }

    public TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ContextMenuRecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        dirtyFlags = -1L;
        // rootLayout is slot 0, and its tag is cleared once mapping is done.
        rootLayout.setTag(null);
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
        // Refuses every variable id with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
