/*
 * Binds a seven-slot layout: two RoundImageViews and four TextViews are handed to UserCardBinding
 * in an order unlike the id map. The constructor then tags the root and calls invalidateAll.
 * executeBindings only clears the flag, and setVariable returns false for every id, so no data
 * reaches these views through the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class MessageItemBinding extends UserCardBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(2131297528, 2);
        sViewsWithIds.put(2131297364, 3);
        sViewsWithIds.put(2131297638, 4);
        sViewsWithIds.put(2131296792, 5);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 6);
    }

    public long mDirtyFlags;

    public MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The parent arguments are indexes 5 and 1 as RoundImageViews, then 3, 6 (tv_content), 2
        // and 4 as TextViews.
        super(bindingComponent, rootView, (RoundImageView) bindings[5], (RoundImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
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
        // Returning false tells the caller that the variable id was not handled by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
