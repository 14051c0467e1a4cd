/*
 * Binds an eight-slot item layout to DetailBinding: two RoundImageViews, an inner ConstraintLayout
 * and four TextViews. mapBindings places each view in the slot given by sViewsWithIds. The private
 * constructor hands the slots to the superclass in the order its parameters expect, not in slot
 * order. The dirty flag only records that a rebind is pending, since executeBindings sets no view
 * values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class GiftItemBindingImpl extends DetailBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 come from these ids. Two are read from the R class by name and the rest are
        // literal values, and each must match an id in the layout for mapBindings to find its
        // view.
        sViewsWithIds.put(2131297638, 1);
        sViewsWithIds.put(2131296810, 2);
        sViewsWithIds.put(com.bs.chat.R.id.ll_content, 3);
        sViewsWithIds.put(2131297636, 4);
        sViewsWithIds.put(com.bs.chat.R.id.iv_gift, 5);
        sViewsWithIds.put(2131297439, 6);
        sViewsWithIds.put(2131297567, 7);
    }

    public long mDirtyFlags = -1L;

    public GiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private GiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 5 becomes the first superclass argument and slot 1 the last, so
        // changing the table means updating these casts too.
        super(bindingComponent, root
            , (RoundImageView) bindings[5]
            , (RoundImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
        );
        Object[] views = bindings;
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
        // Sets the flag to 1 and schedules the first rebind, which sets no view values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized(this) {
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
