/*
 * Binds a layout whose root is a LinearLayout. mapBindings fills a three-slot array using the id
 * table, and only the RecyclerView in slot 1 is passed on to RecyclerListBinding. Without
 * variables, the dirty flag alone tracks state: invalidateAll sets it and executeBindings clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonRecyclerBinding extends RecyclerListBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Initialized to -1 and replaced by 1 in the constructor's invalidateAll. Any non-zero value
     * counts as pending.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each key is a view id and each value the array slot it fills; slot 0 is reserved for the
        // root.
        sparseIntArray.put(2131297081, 1);
        sViewsWithIds.put(2131296439, 2);
    }

    public ButtonRecyclerBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private ButtonRecyclerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (RecyclerView) bindings[1]);
        Button button = (Button) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind only acknowledges the request by clearing the
            // flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule a rebind after marking everything dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is reported as unhandled because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
