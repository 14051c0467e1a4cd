/*
 * Binds a layout rooted in a ConstraintLayout holding three ImageViews. mapBindings fills four
 * slots from the id table, and the views in slots 1 to 3 go to TripleDividerBinding. With no
 * variables or observed fields, one dirty flag set by invalidateAll and cleared by executeBindings
 * is all the state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ThreeImageBinding extends TripleDividerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll; non-zero means pending.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Keys are view ids and values their slots; slot 0 is reserved for the root.
        sparseIntArray.put(2131296782, 1);
        sViewsWithIds.put(2131296775, 2);
        sViewsWithIds.put(2131296790, 3);
    }

    public ThreeImageBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ThreeImageBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is passed before slot 1, then slot 3, so TripleDividerBinding receives the
        // ImageViews in that order.
        super(component, view,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only resets the flag.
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
        // Marks dirty under the lock before asking ViewDataBinding to schedule a rebind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is rejected because the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
