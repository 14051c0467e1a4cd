/*
 * Binds a layout rooted in a ConstraintLayout. Ten slots are filled from an id table that mixes
 * two R.id constants with literal ids, and six of the views go to MainTabsBinding2. The table
 * order and the constructor's argument order differ, so the casts below are what tie each slot to
 * a base-class field. No variables exist, so one dirty flag is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bs.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SearchHeaderBinding extends MainTabsBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Initialized to -1 and overwritten with 1 by the constructor's invalidateAll; non-zero means
     * pending.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each key is a view id and each value the slot in the ten-entry array; slot 0 holds the
        // root.
        sparseIntArray.put(2131297102, 1);
        sViewsWithIds.put(2131296936, 2);
        sViewsWithIds.put(2131296392, 3);
        sViewsWithIds.put(2131296794, 4);
        sViewsWithIds.put(R.id.iv_clear_unread, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(2131296516, 7);
        sViewsWithIds.put(2131296790, 8);
        sViewsWithIds.put(2131297721, 9);
    }

    public SearchHeaderBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private SearchHeaderBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Traced through MainTabsBinding2: slot 7 becomes header and also rlTitle, slot 5
        // (R.id.iv_clear_unread) becomes clearUnreadView, and slot 4 becomes searchView. Slot 2
        // becomes indicator, slot 1 unreadLayout and slot 9 pager.
        super(component, view,
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (MagicIndicator) bindings[2],
                (ConstraintLayout) bindings[1],
                (ViewPager) bindings[9]);
        Barrier barrier = (Barrier) bindings[3];
        ImageView imageView = (ImageView) bindings[8];
        ImageView imageView2 = (ImageView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Marks everything dirty, then schedules a rebind through ViewDataBinding.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }
}
