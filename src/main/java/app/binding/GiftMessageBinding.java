/*
 * Binds a four-slot layout: a RoundImageView and a TextView are handed to UserTextBinding, and a
 * NetworkImageView is cast but not kept. Construction ends with invalidateAll setting mDirtyFlags
 * to 1 and requesting a rebind. executeBindings then clears it to 0 without writing to any view,
 * since the class accepts no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public final class GiftMessageBinding extends UserTextBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 2);
        sViewsWithIds.put(com.bs.chat.R.id.iv_gift, 3);
    }

    public long mDirtyFlags;

    public GiftMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Four slots: the root at 0 and the ids at 1 to 3 as listed above.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private GiftMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Index 1 is passed as the RoundImageView and index 2 (tv_content) as the TextView. The
        // iv_gift view at index 3 lives only in a constructor local, so code that needs it must
        // find it from the root view, not from this binding.
        super(bindingComponent, rootView, (RoundImageView) bindings[1], (TextView) bindings[2]);
        // view in the layout that the binding keeps no field for
        NetworkImageView giftView = (NetworkImageView) bindings[3];
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
