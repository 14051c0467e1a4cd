package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;

public final class ImageCardBinding extends AvatarBinding {

    /**
     * Two ids fill slots 1 and 2; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131296840, 1);
        sViewsWithIds.put(2131296852, 2);
    }

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 3 is the two mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a NetworkImageView and slot 2 an ImageView, in the parent's parameter
        // order.
        super(bindingComponent, root, (NetworkImageView) bindings[1], (ImageView) bindings[2]);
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
