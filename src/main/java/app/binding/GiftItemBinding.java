package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class GiftItemBinding extends TitleBarBinding {

    /**
     * Five ids fill slots 1 to 5 after the root in slot 0, hence 6 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(2131297528, 2);
        sViewsWithIds.put(2131297368, 3);
        sViewsWithIds.put(2131297391, 4);
        sViewsWithIds.put(2131297376, 5);
    }

    public GiftItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // This 6 must stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GiftItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a RoundImageView and slot 2 a TextView, matching the parent's parameter
        // order.
        super(bindingComponent, root, (RoundImageView) bindings[1], (TextView) bindings[2]);
        // Checks the types of the mapped views that are not kept in fields.
        TextView view3 = (TextView) bindings[3];
        TextView view5 = (TextView) bindings[5];
        TextView view4 = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks the root view as bound to this binding.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bound variables, so an update only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * This is used to check if the binding object has any marked flags.
     * If any flags are set, it means we have unrendered changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is used to mark all the flags, in case we want to re-render
     * every field.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // x() sets 0x1 so w() reports work until u() clears it.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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
