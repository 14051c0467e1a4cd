/*
 * Concrete binding that maps the views of a layout by id, hands four of them to StatsBaseBinding,
 * and marks itself on the root view. Its dirty-flag bookkeeping only records that a rebind is
 * pending; executeBindings clears the flag without touching any view, and setVariable accepts no
 * variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

public final class ComplaintItemBindingImpl extends StatsBaseBinding {

    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is not listed, and the
     * constructor reads it as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297605, 1);
        sViewsWithIds.put(2131297559, 2);
        sViewsWithIds.put(2131297607, 3);
        sViewsWithIds.put(2131297670, 4);
        sViewsWithIds.put(R.id.last, 5);
        sViewsWithIds.put(R.id.times, 6);
        sViewsWithIds.put(R.id.usedtimes, 7);
        sViewsWithIds.put(2131297641, 8);
    }
    public long mDirtyFlags = -1L;

    public ComplaintItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 9 covers slot 0 plus the eight listed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ComplaintItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6 and 4 are cast to TextViews and slot 7 to a plain View, in that argument
        // order.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4],
                (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The -1L set at declaration marks every bit dirty; this narrows it to bit 1, which
            // hasPendingBindings still reports as pending until executeBindings sets it to 0.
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
