package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class SingleItemBinding extends TitleBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This key fills slot 1, the only slot the base receives.
        sViewsWithIds.put(2131297641, 1);
    }

    public long mDirtyFlags = -1L;

    public SingleItemBinding(androidx.databinding.c bindingComponent, View root) {
        // Slot 0 is the ConstraintLayout and slot 1 the TextView, so the count must be at least 2.
        this(bindingComponent, root, ViewDataBinding.z(root, 2, sViewsWithIds));
    }

    private SingleItemBinding(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Same tag key as every other binding here.
        root.setTag(2131296560, this);
        x();
    }

    /**
     * Nothing to apply; a pass only clears the flags.
     */
    @Override
    public final void u() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void x() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        B();
    }
}
