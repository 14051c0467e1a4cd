/*
 * Shows either primaryView or headerView, depending on the inherited checked flag. When checked,
 * primaryView is hidden and headerView shown; when unchecked, the reverse. setChecked sets dirty
 * bit 1 and invalidateAll sets bit 2, and each then requests a rebind. executeBindings takes the
 * flags and clears them under the lock, then sets visibility if either bit was set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public final class FrameToggleBindingImpl extends ToggleHeaderBinding {

    public long dirtyFlags;
    /**
     * This ExpandView fills slot 1, and its visibility is the opposite of checked.
     */
    public final ExpandView primaryView;

    public FrameToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so slots 0 to 2 are filled without sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        super(bindingComponent, root, (LoadMoreRecyclerView) bindings[2], (ColorSwipeRefreshLayout) bindings[0]);
        dirtyFlags = -1L;
        primaryView = (ExpandView) bindings[1];
        primaryView.setTag(null);
        headerView.setTag(null);
        listView.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setChecked(boolean value) {
        // The value is stored before the flag is set, so a rebind that sees bit 1 also sees the
        // new value.
        checked = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long tmpDirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setChecked that runs after this
            // leaves bit 1 set for the next pass.
            tmpDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean checked = this.checked;
        int tmpViewVisible = 0;
        int tmpViewGone = 0;
        // Mask 3 covers bit 1 from setChecked and bit 2 from invalidateAll. For example, the first
        // pass after construction has flags 2, and 2 & 3 = 2, so visibility is applied.
        if ((tmpDirtyFlags & 3) != 0) {
            if ((tmpDirtyFlags & 3) != 0) {
                if (checked) {
                    tmpDirtyFlags |= 0x8L;
                    tmpDirtyFlags |= 0x20L;
                } else {
                    tmpDirtyFlags |= 0x4L;
                    tmpDirtyFlags |= 0x10L;
                }
            }
            int tmpViewGoneViewVisible = checked ? View.GONE : View.VISIBLE;
            tmpViewGone = checked ? View.VISIBLE : View.GONE;
            tmpViewVisible = tmpViewGoneViewVisible;
        }
        if ((tmpDirtyFlags & 3) != 0) {
            primaryView.setVisibility(tmpViewVisible);
            headerView.setVisibility(tmpViewGone);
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
