/*
 * Shows one of two views depending on a checked flag. setChecked stores the flag, marks bit 0x1
 * dirty and requests a rebind; executeBindings later reads and clears the flags under the lock and
 * sets both visibilities. invalidateAll marks bit 0x2, so the first pass also runs the visibility
 * code. The dirty-flag field is shared by these methods and guarded by synchronizing on the
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public final class ToggleStatusBinding extends ToggleBinding {

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ToggleStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so the three views are located through their binding tags. Slot 0
        // is the root, cast to the swipe-refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToggleStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExpandView) bindings[1], (LoadMoreRecyclerView) bindings[2],
                (ColorSwipeRefreshLayout) bindings[0]);
        // Clears the tags that mapBindings used to locate these views.
        this.contentView.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        // Marks the root view as bound to this binding.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding of the change before the rebind is requested.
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
        boolean checked = this.checked;
        int buttonVisibility = 0;
        int titleVisibility = 0;

        // Bit 0x1 from setChecked or bit 0x2 from invalidateAll triggers the update. For example,
        // after setChecked(true) dirtyFlags is 0x1, so contentView becomes GONE and headerView
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if(checked) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }
            buttonVisibility = ((checked) ? (View.GONE) : (View.VISIBLE));
            titleVisibility = ((checked) ? (View.VISIBLE) : (View.GONE));
        }
        // When neither bit is set, the views keep their current visibility, because the zero
        // defaults above were never computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentView.setVisibility(buttonVisibility);
            this.headerView.setVisibility(titleVisibility);
        }
    }

    /**
     * This is used to check if the binding object has any marked flags.
     * If any flags are set, it means we have unrendered changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is used to mark all the flags, in case we want to re-render
     * every field.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, separate from setChecked's 0x1. Either bit alone passes the 0x3 mask
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
