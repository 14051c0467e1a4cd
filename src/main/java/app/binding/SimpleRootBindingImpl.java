package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no mapped views. Only the root at slot 0 is read.
 */
public final class SimpleRootBindingImpl extends HeaderBaseBinding  {

    public long mDirtyFlags = -1L;

    public SimpleRootBindingImpl(@Nullable androidx.databinding.c bindingComponent, @NonNull View root) {
        // Count 1 matches the single slot read below.
        this(bindingComponent, root, ViewDataBinding.z(root, 1, null));
    }
    private SimpleRootBindingImpl(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
        // Unlike its siblings, this base takes the root first and the component second.
        super(root, bindingComponent
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
