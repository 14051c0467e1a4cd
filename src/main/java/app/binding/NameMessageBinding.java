/*
 * Binds a four-slot layout rooted in a ConstraintLayout and passes a RoundImageView and two
 * TextViews up to NameContentBinding. Construction tags the root and calls invalidateAll, which
 * flags the binding dirty and requests a rebind; executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class NameMessageBinding extends NameContentBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(com.bs.chat.R.id.tv_name, 2);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 3);
    }

    public long mDirtyFlags;

    public NameMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // The slot count 4 is the three mapped ids plus the root at index 0.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private NameMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Index 3, the tv_content view, becomes nameView and index 2, the tv_name view, becomes
        // contentView, because the parent stores its TextView arguments by position.
        super(bindingComponent, rootView, (RoundImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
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
        // No variable id is accepted, so a call here never changes the binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
