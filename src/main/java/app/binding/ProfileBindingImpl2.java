/*
 * Concrete binding that maps views by id, passes the root ConstraintLayout, two FlowLayouts and a
 * TextView to ButtonPairBaseBinding, and marks itself on the root view. It binds no variables, so
 * its dirty-flag methods only track whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.FlowLayout;

public final class ProfileBindingImpl2 extends ButtonPairBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297597, 1);
        sViewsWithIds.put(2131297429, 2);
        sViewsWithIds.put(2131296669, 3);
        sViewsWithIds.put(2131297595, 4);
        sViewsWithIds.put(2131297575, 5);
        sViewsWithIds.put(2131296667, 6);
    }
    public long mDirtyFlags = -1L;

    public ProfileBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Size 7: slot 0 is the root layout, and slots 1 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ProfileBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is passed before slot 3, so the first FlowLayout argument is the view at slot 6.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (FlowLayout) bindings[6],
                (FlowLayout) bindings[3], (TextView) bindings[2]);
        rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the initial -1L, with every bit dirty, by a single pending bit; requestRebind
        // then schedules executeBindings, which resets it to 0.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
