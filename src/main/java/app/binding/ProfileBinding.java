/*
 * Concrete ReloadBinding whose root view is itself the ProgressView; it has no variables, so
 * executeBindings only clears the dirty flag that invalidateAll sets to 1.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ProgressView;

public final class ProfileBinding extends ReloadBinding {
    public long mDirtyFlags;

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings with one slot and no id maps yields just the root in slot 0, which is cast
        // to ProgressView and handed to ReloadBinding.
        super(bindingComponent, view, (ProgressView) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.progressView.setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
