package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ProgressView;

public final class ProfileBinding extends ReloadBinding {
    public long mDirtyFlags;

    public ProfileBinding(androidx.databinding.c bindingComponent, View view) {
        // With no id map only slot 0 is read, so the root view itself must be a ProgressView.
        super(bindingComponent, view, (ProgressView) ViewDataBinding.z(view, 1, null)[0]);
        this.mDirtyFlags = -1;
        this.progressView.setTag(null);
        view.setTag(2131296560, this);
        x();
    }

    @Override
    public final void u() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void x() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        B();
    }
}
