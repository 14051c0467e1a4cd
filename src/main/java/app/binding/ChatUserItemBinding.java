/*
 * Binds a chat user row of five mapped views. Four go to ChatUserItemBaseBinding, and the root
 * ConstraintLayout stays in slot 0. There are no variables. The constructor tags the root with the
 * binding and requests a pass, and each pass only zeroes the flag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.CenteredTextView;
import app.widget.RoundImageView;

public final class ChatUserItemBinding extends ChatUserItemBaseBinding {

    public long mDirtyFlags = -1;

    /**
     * Four view ids keyed to slots 1 to 4. The count of 5 adds slot 0 for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(2131297623, 2);
        sViewsWithIds.put(com.bs.chat.R.id.tv_name, 3);
        sViewsWithIds.put(2131296349, 4);
    }

    public ChatUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the superclass is set up.
    private ChatUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes avatarIcon, 1 contentIcon, 3 nameView and 2 timeView. Each cast throws if
        // the layout's view type at that slot differs.
        super(bindingComponent, root, (CenteredTextView) bindings[4], (RoundImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        final androidx.constraintlayout.widget.ConstraintLayout binding_0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        binding_0.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns the bit rather than OR-ing it; with only one bit in use, there is nothing
            // else to keep.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so every change report returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
