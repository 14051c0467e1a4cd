/*
 * Binds a layout to SwitchBinding and drives the visibility of two inherited views from the
 * visible flag. setVisible stores the flag, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and, if
 * either bit is set, shows one view and hides the other. mapBindings receives no id table, so its
 * three slots come from tagged views only.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public final class ToggleVisibilityBindingImpl extends SwitchBinding  {

    public long mDirtyFlags = -1L;

    public ToggleVisibilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ToggleVisibilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ExpandView) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            , (ColorSwipeRefreshLayout) bindings[0]
        );
        this.toggleView.setTag(null);
        this.actionButton.setTag(null);
        this.hintText.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is a full refresh; executeBindings tests it together with bit 1 using the
                // mask 3.
                mDirtyFlags = 2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setVisible call made during the
            // rest of this method sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.visible;
        int visibleNumber2 = 0;
        int visibleView = 0;

        if ((dirtyFlags & 3) != 0) {
                if (visible) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
        }

        if ((dirtyFlags & 3) != 0) {
            // the two views are shown alternately
            visibleView = ((visible) ? (8) : (0));
            // For example, visible true gives the toggle view 8, View.GONE, and the action button
            // 0, View.VISIBLE; false swaps them.
            visibleNumber2 = ((visible) ? (0) : (8));
        }
        if ((dirtyFlags & 3) != 0) {
            this.toggleView.setVisibility(visibleView);
            this.actionButton.setVisibility(visibleNumber2);
        }
    }
    @Override
    public final void setVisible(@Nullable boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange alerts property listeners before the rebind is scheduled.
        notifyChange();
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
