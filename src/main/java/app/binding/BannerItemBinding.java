/*
 * Binds a two-slot layout: the root plus one RoundImageView found by id and passed up to
 * UserAvatarBinding. The constructor tags the root, then invalidateAll marks the binding dirty.
 * executeBindings later only clears the flag, since there is no variable or observed field to
 * bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class BannerItemBinding extends UserAvatarBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296810, 1);
    }

    public long mDirtyFlags;

    public BannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // The count 2 covers the root at index 0 and the one mapped id at index 1.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
    }

    private BannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (RoundImageView) bindings[1]);
        // -1L sets every bit, but invalidateAll right after replaces it with 0x1, so the value
        // seen afterwards is 1 until executeBindings clears it to 0.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
