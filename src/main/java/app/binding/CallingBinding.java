/*
 * Binds a call screen layout of eight mapped views and hands four of them to LayoutStatusBinding.
 * It declares no variables, so executeBindings only clears the dirty flag. Construction maps the
 * views, clears the root layout's tag, stores the binding on the root and calls invalidateAll to
 * request a first pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public final class CallingBinding extends LayoutStatusBinding {

    public long mDirtyFlags = -1;

    /**
     * Maps seven view ids, some named and some numeric, to slots 1 through 7. The count of 8 given
     * to mapBindings adds slot 0 for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131296782, 1);
        sViewsWithIds.put(2131296867, 2);
        sViewsWithIds.put(com.bs.chat.R.id.iv_other_head, 3);
        sViewsWithIds.put(2131297541, 4);
        sViewsWithIds.put(2131296663, 5);
        sViewsWithIds.put(com.bs.chat.R.id.tv_hangup, 6);
        sViewsWithIds.put(com.bs.chat.R.id.tv_answer, 7);
    }

    public CallingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the superclass is set up.
    private CallingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes to the base together with slots 3, 2 and 4. Each
        // cast throws ClassCastException if the layout's view at that slot has another type.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (RoundImageView) bindings[3], (RoundImageView) bindings[2], (TextView) bindings[4]);
        final androidx.constraintlayout.helper.widget.Flow binding_5 = (androidx.constraintlayout.helper.widget.Flow) bindings[5];
        final NetworkImageView binding_6 = (NetworkImageView) bindings[1];
        final android.widget.TextView binding_7 = (android.widget.TextView) bindings[7];
        final android.widget.TextView binding_8 = (android.widget.TextView) bindings[6];

        // layout is the slot-0 root; its tag is cleared once mapping is done.
        layout.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns the bit rather than OR-ing it, which replaces any earlier value such as the
            // initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
