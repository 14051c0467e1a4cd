/*
 * Binds a layout rooted in a ConstraintLayout. Three slots are filled by id, and the ImageView in
 * slot 2 and the RoundImageView in slot 1 go to the parent. No variables are bound, so
 * invalidateAll sets dirtyFlags to 1, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock.
 */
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
        sViewsWithIds.put(2131296840, 1);
        sViewsWithIds.put(2131296795, 2);
    }

    public ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        // Arguments follow the parent's parameter order: slot 2 becomes iconView and slot 1
        // becomes contentLayout.
        super(bindingComponent, root, (ImageView) bindings[2], (RoundImageView) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
