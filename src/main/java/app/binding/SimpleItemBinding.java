package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Binding with a ConstraintLayout root and one RoundImageView at index 1, handed to ActionBinding
 * as actionButton.
 */
public final class SimpleItemBinding extends ActionBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296840, 1);
    }

    public long mDirtyFlags;

    public SimpleItemBinding(androidx.databinding.c bindingComponent, View rootView) {
        // 2 counts the root at index 0 and the single mapped view.
        this(bindingComponent, rootView, ViewDataBinding.z(rootView, 2, sViewsWithIds));
    }

    private SimpleItemBinding(androidx.databinding.c bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (RoundImageView) bindings[1]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 the constructor writes before
            // calling x().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
