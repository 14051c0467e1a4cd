/*
 * Shows one of two views based on an expanded flag, using a two-bit dirty mask: 0x1 when
 * setExpanded is called and 0x2 on invalidateAll. executeBindings takes a snapshot of the mask and
 * clears it under the lock. When either bit is set, it makes expandView gone and labelView visible
 * if expanded is true, and the reverse if false. The three mapped views go to ExpandableBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public final class VisibilityBinding extends ExpandableBinding {

    public long mDirtyFlags = -1;

    public VisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout before the superclass is set up.
    private VisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the ExpandView, slot 2 the LoadMoreRecyclerView and slot 0 the root
        // ColorSwipeRefreshLayout. Each cast throws if the layout's type differs.
        super(bindingComponent, root, (ExpandView) bindings[1], (LoadMoreRecyclerView) bindings[2], (ColorSwipeRefreshLayout) bindings[0]);
        expandView.setTag(null);
        labelView.setTag(null);
        toggleView.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 alone still passes the 0x3 test, so a full pass applies whatever expanded holds.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        // The value is stored before 0x1 is set, so a pass that sees the bit reads this value.
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange alerts observers of the binding, and requestRebind then schedules the pass.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read after the snapshot, so the pass uses the latest value set before it
        // ran.
        boolean expanded = this.expanded;
        int expandedViewGONE = 0;
        int expandedViewVISIBLE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // With expanded true, expandView gets 8 (gone) and labelView gets 0 (visible). With
            // false, expandView gets 0 and labelView gets 8, so exactly one of the two shows.
            expandedViewGONE = ((expanded) ? (8)  : (0));
            expandedViewVISIBLE = ((expanded) ? (0) : (8));
        }
   // This runs on every setExpanded call or full pass, even when the value is unchanged.
   if ((dirtyFlags & 0x3L) != 0) {
            this.expandView.setVisibility(expandedViewGONE);
            // toggleView keeps the visibility its layout gives it; only these two views follow
            // expanded.
            this.labelView.setVisibility(expandedViewVISIBLE);
        }
    }

    /**
     * Returns false for every id, so expanded can only be changed through setExpanded.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
