/*
 * Binds a six-slot item layout with no variables. Every mapped view in slots 1 to 5 is passed to
 * the status base class, so nothing is left over for a local type check. The dirty flag starts at
 * -1, invalidateAll in the constructor sets it to 1, and executeBindings sets it to 0, since there
 * is nothing to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ContentItemBinding2 extends AbstractStatusBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297638, 1);
        sViewsWithIds.put(2131296810, 2);
        sViewsWithIds.put(com.bs.chat.R.id.ll_content, 3);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 4);
        sViewsWithIds.put(2131296665, 5);
    }

    public long mDirtyFlags = -1;

    public ContentItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slot 0, the root, and slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ContentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is fixed by the base constructor: the Flow in slot 5 is first and the text view in
        // slot 1 is last.
        super(bindingComponent, root
                , (Flow) bindings[5]
                , (RoundImageView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        // Requests a rebind; executeBindings will then only reset the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
