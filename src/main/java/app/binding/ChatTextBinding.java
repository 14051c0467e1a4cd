/*
 * Binds a chat text layout of six mapped views. Five go to ChatItemBaseBinding's fields, and the
 * root ConstraintLayout in slot 0 is the sixth. There are no variables. The constructor stores the
 * binding on its root and calls invalidateAll, and after that each executeBindings pass only
 * clears the single dirty bit.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public final class ChatTextBinding extends ChatItemBaseBinding {

    public long mDirtyFlags = -1;

    /**
     * Five view ids keyed to slots 1 through 5. Two are given as named R ids and the rest as
     * numbers.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131297638, 1);
        sViewsWithIds.put(2131296810, 2);
        sViewsWithIds.put(com.bs.chat.R.id.ll_content, 3);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 4);
        sViewsWithIds.put(2131296819, 5);
    }

    public ChatTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the superclass is set up.
    private ChatTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base fields out of order: 2 to contentLabel, 5 to contentIcon, 3 to
        // contentLayout, 4 to titleView and 1 to subtitleView. A type change at any slot makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, (RoundImageView) bindings[2], (NetworkImageView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so callers cannot set variables on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
