package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ImageTextBindingImpl extends ImageCardBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 1 is the RoundImageView and slot 2 the ImageView.
        sViewsWithIds.put(2131296840, 1);
        sViewsWithIds.put(2131296795, 2);
    }

    public ImageTextBindingImpl(androidx.databinding.c bindingComponent, View root) {
        // 3 is the highest slot (2) plus one.
        Object[] bindings = ViewDataBinding.z(root, 3, sViewsWithIds);
        // The base takes iconView first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, (ImageView) bindings[2], (RoundImageView) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized (this) {
            // This is the only dirty bit. u() clears it and touches no view.
            dirtyFlags = 1;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
