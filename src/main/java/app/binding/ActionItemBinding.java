/*
 * Binds a layout of five views. The constructor collects the views into an array by id, hands four
 * of them to the ButtonFooterBinding fields, then marks the binding dirty. executeBindings only
 * clears mDirtyFlags and setVariable accepts nothing, so a rebind writes no values into the views;
 * the class holds view references.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ActionItemBinding extends ButtonFooterBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indexes start at 1 because slot 0 of the array holds the root layout, which is why
        // mapBindings is asked for 5 slots, one more than the four ids here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296840, 1);
        sViewsWithIds.put(2131297641, 2);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 3);
        sViewsWithIds.put(2131296436, 4);
    }

    public long mDirtyFlags;

    public ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
    }

    private ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The array order differs from the field order: index 4 becomes confirmButton, 1 becomes
        // iconView, 3 (tv_content) becomes titleView and 2 becomes messageView.
        super(bindingComponent, rootView, (Button) bindings[4], (RoundImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2]);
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
