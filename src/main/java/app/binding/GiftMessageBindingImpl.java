/*
 * Binds a layout rooted in a ConstraintLayout. It finds four views by id and passes the
 * RoundImageView in slot 1 and the TextView in slot 2 to the parent. No variables are bound, so
 * each rebind only clears dirtyFlags; invalidateAll sets it to 1, and both happen under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public final class GiftMessageBindingImpl extends TitledBinding {

    /**
     * Three ids map to slots 1 to 3, and slot 0 holds the ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 2);
        sViewsWithIds.put(com.bs.chat.R.id.iv_gift, 3);
    }

    public GiftMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        NetworkImageView giftImage = (NetworkImageView) bindings[3];
        super(bindingComponent, root, (RoundImageView) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under a fixed tag key.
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
            // A rebind changes no views here; it only ends the pending state.
            dirtyFlags = 0;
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
