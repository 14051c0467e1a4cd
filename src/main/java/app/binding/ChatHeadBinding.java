/*
 * Binds a layout with no declared variables, so binding only tracks a dirty flag. The static table
 * assigns view ids to slots 1 to 6, mapBindings fills a seven-slot array from the root, and the
 * private constructor passes three of those views to the base class. invalidateAll sets the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it; all three
 * use this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ChatHeadBinding extends AbstractPairBinding {
    /**
     * Slot 0 has no entry here; it holds the root layout, which the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296782, 1);
        sViewsWithIds.put(2131296492, 2);
        sViewsWithIds.put(com.bs.chat.R.id.iv_other_head, 3);
        sViewsWithIds.put(com.bs.chat.R.id.iv_self_head, 4);
        sViewsWithIds.put(com.bs.chat.R.id.tv_intimacy, 5);
        sViewsWithIds.put(2131296911, 6);
    }

    public long mDirtyFlags = -1;

    public ChatHeadBinding(DataBindingComponent bindingComponent, View root) {
        // The size 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChatHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 go to the base class; a view of another type in those slots throws
        // ClassCastException here.
        super(bindingComponent, root
                , (RoundImageView) bindings[3]
                , (RoundImageView) bindings[4]
                , (TextView) bindings[5]
        );
        // views without a field in the base binding are only type-checked
        ConstraintLayout layout = (ConstraintLayout) bindings[2];
        ImageView image = (ImageView) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view as a keyed tag.
        root.setTag(2131296560, this);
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
