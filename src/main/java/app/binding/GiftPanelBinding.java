/*
 * Binds a layout rooted in a ConstraintLayout. mapBindings fills eight slots from an id table that
 * mixes two R.id constants with literal ids. The constructor passes two RoundImageViews, a
 * LinearLayout and four TextViews to StatsPanelBinding2. With no variables, state is one dirty
 * flag: set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

import com.bs.chat.R;

public final class GiftPanelBinding extends StatsPanelBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Initialized to -1, then set to 1 by invalidateAll in the constructor; any non-zero value
     * means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Keys are view ids and values are slots in the eight-entry array, with slot 0 reserved
        // for the root.
        sparseIntArray.put(2131297638, 1);
        sViewsWithIds.put(2131296810, 2);
        sViewsWithIds.put(com.bs.chat.R.id.ll_content, 3);
        sViewsWithIds.put(R.id.iv_gift, 4);
        sViewsWithIds.put(2131297439, 5);
        sViewsWithIds.put(2131297567, 6);
        sViewsWithIds.put(2131297475, 7);
    }

    public GiftPanelBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private GiftPanelBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Argument order differs from slot order: slot 4 (R.id.iv_gift) goes first and slot 1
        // last. Reordering the table means rechecking these casts.
        super(component, view,
                (RoundImageView) bindings[4],
                (RoundImageView) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so executing only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks everything dirty before asking ViewDataBinding to schedule a rebind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }
}
