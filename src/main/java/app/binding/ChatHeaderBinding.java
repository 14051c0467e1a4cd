/*
 * Binds a chat header layout of three mapped views and passes an ImageView and a RoundImageView to
 * ImageStatusBinding. It declares no variables. Construction maps the views, clears the root's
 * tag, stores the binding on the root and calls invalidateAll, and after that executeBindings only
 * clears the flag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ChatHeaderBinding extends ImageStatusBinding {

    public long mDirtyFlags = -1;

    /**
     * Two view ids keyed to slots 1 and 2. The count of 3 leaves slot 0 for the root
     * ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296840, 1);
        sViewsWithIds.put(2131296795, 2);
    }
    public ChatHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the superclass is set up.
    private ChatHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first as the ImageView and slot 1 second as the RoundImageView. A layout
        // type change at either slot makes its cast throw.
        super(bindingComponent, root, (ImageView) bindings[2], (RoundImageView) bindings[1]);
        final androidx.constraintlayout.widget.ConstraintLayout binding_0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        binding_0.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
