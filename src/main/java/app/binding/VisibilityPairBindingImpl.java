/*
 * Shows one of two inherited views, depending on the checked flag. When checked, tertiaryView is
 * hidden and primaryView shown; when unchecked, the reverse. setChecked records the value and
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock, then applies visibility if either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public final class VisibilityPairBindingImpl extends ThreeSlotBinding {

    public long dirtyFlags;

    public VisibilityPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so slots 0 to 2 are filled without sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        super(bindingComponent, root, (ExpandView) bindings[1], (LoadMoreRecyclerView) bindings[2], (ColorSwipeRefreshLayout) bindings[0]);
        // Sets every bit; invalidateAll below narrows it to 2.
        dirtyFlags = -1L;
        tertiaryView.setTag(null);
        secondaryView.setTag(null);
        header.setTag(null);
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
        checked = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Tells observers of this binding that its properties changed, before the rebind is
        // queued.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long tmpDirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setChecked on another thread
            // leaves its bit for the next pass.
            tmpDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean checked = this.checked;
        int tmpViewVisible = 0;
        int tmpViewGone = 0;
        // True when bit 1 or bit 2 is set. For example, with flags 1 and checked false,
        // tertiaryView becomes VISIBLE and primaryView GONE.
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
            tertiaryView.setVisibility(tmpViewVisible);
            primaryView.setVisibility(tmpViewGone);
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
