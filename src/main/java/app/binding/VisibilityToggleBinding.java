/*
 * Toggles two views between shown and gone according to a boolean. setExpanded stores the value
 * and marks dirty bit 1, and invalidateAll marks bit 2. executeBindings reads and clears the
 * flags, then applies visibilities when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public final class VisibilityToggleBinding extends ExpandableRowBinding {
    /**
     * Bit 1 means the expanded value changed and bit 2 means a full invalidation; -1 is replaced
     * by 2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public VisibilityToggleBinding(androidx.databinding.DataBindingComponent component, View view) {
        // No id table is given, so the three slots are filled only from views the layout tags
        // itself; all three have their tags cleared in the constructor.
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private VisibilityToggleBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (ExpandView) bindings[1],
                (LoadMoreRecyclerView) bindings[2],
                (ColorSwipeRefreshLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.detailView.setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void setExpanded(boolean value) {
        // The field is written before the dirty bit, so the scheduled pass reads the new value.
        this.expanded = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setExpanded arriving meanwhile re-marks bit 1 and
        // gets its own pass.
        boolean value = this.expanded;
        int layoutValue = 0;
        int visibilityValue = 0;
        long j2 = j & 3;
        if (j2 != 0) {
            if (j2 != 0) {
                if (value) {
                    j |= 8;
                    j2 = 32;
                } else {
                    j |= 4;
                    j2 = 16;
                }
                j |= j2;
            }
            // The first view is hidden while expanded, the second one only while collapsed.
            layoutValue = value ? 8 : 0;
            if (!value) {
                visibilityValue = 8;
            }
        }
        // After only setExpanded(true), j is 1 and 1 & 3 is non-zero, so rootLayout gets 8
        // (View.GONE) and headerView gets 0 (View.VISIBLE). With false, the two values swap.
        if ((j & 3) != 0) {
            this.rootLayout.setVisibility(layoutValue);
            this.headerView.setVisibility(visibilityValue);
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
            // Bit 2 alone is enough: the j & 3 mask covers it, so the first pass applies
            // visibilities for whatever expanded holds.
            mDirtyFlags = 2L;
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
