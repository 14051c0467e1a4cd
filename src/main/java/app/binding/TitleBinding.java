package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class TitleBinding extends TitleBaseBinding {
    public long mDirtyFlags = -1L;

    public TitleBinding(androidx.databinding.c bindingComponent, View root) {
        // There is no id map and only one slot, so slot 0 must be a TextView or the cast throws
        // ClassCastException.
        super(bindingComponent, root, (TextView) ViewDataBinding.z(root, 1, null)[0]);
        this.titleView.setTag(null);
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
