/*
 * Binds the expandable card layout so that the expanded flag decides which of the header and
 * detail views shows. setExpanded stores the flag, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, when
 * either bit is set, applies both visibilities.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public final class ExpandableCardImplBinding extends ExpandableCardBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131296523, 3);
    }

    public long mDirtyFlags = -1L;

    public ExpandableCardImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ExpandableCardImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ConstraintLayout) views[3],
                (ExpandView) views[1],
                (LoadMoreRecyclerView) views[2],
                (ColorSwipeRefreshLayout) views[0]);
        headerView.setTag(null);
        detailView.setTag(null);
        footerView.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int headerVisibility = 0;
        int detailVisibility = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, after the lock, so both visibilities come from one value even if setExpanded
        // runs meanwhile.
        boolean expanded = this.expanded;
        // Mask 0x3 covers 0x1 from setExpanded and 0x2 from invalidateAll. So the first bind after
        // construction applies the default false: header visible, detail gone.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // the header is hidden while expanded, the detail only shows while expanded
            headerVisibility = expanded ? 8 : 0;
            // 8 is View.GONE and 0 is View.VISIBLE. For example, expanded true gives the header 8
            // and the detail 0, and false gives the reverse.
            detailVisibility = expanded ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerView.setVisibility(headerVisibility);
            this.detailView.setVisibility(detailVisibility);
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
