/*
 * Concrete binding that looks up an ImageView and a RoundImageView by id, passes them to
 * AvatarBaseBinding2, and marks itself on the root view. It binds no variables, so its dirty flag
 * only tracks whether a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;
import com.bs.chat.R;

public final class ImageEntryBindingImpl extends AvatarBaseBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flag, 1);
        sViewsWithIds.put(2131296787, 2);
    }
    public long mDirtyFlags = -1L;

    public ImageEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3: slot 0 is the root ConstraintLayout, slot 1 the flag view, and slot 2 the other
        // mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ImageEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in reverse order: slot 2 as the ImageView first, then slot 1 as the
        // RoundImageView.
        super(bindingComponent, root, (ImageView) bindings[2], (RoundImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        // Clears the pending state without touching any view, since no variable feeds this layout.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
