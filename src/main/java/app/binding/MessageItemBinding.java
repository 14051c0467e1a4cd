package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Binding whose root view is a ConstraintLayout at bindings[0]; indexes 1 to 6 hold the mapped
 * child views.
 */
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

    public MessageItemBinding(androidx.databinding.c bindingComponent, View rootView) {
        // The count 7 covers index 0 for the root plus indexes 1 to 6 mapped above.
        this(bindingComponent, rootView, ViewDataBinding.z(rootView, 7, sViewsWithIds));
    }

    private MessageItemBinding(androidx.databinding.c bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not index order, so
        // bindings[5] is passed first.
        super(bindingComponent, rootView, (RoundImageView) bindings[5], (RoundImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
