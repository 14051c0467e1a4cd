/*
 * Binds a layout rooted in a ConstraintLayout. It finds eight views by id and passes four of them
 * to the parent: a TabBarView, that ConstraintLayout, a LoadMoreRecyclerView and a
 * ColorSwipeRefreshLayout. Nothing is bound to variables, so the only state is dirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;
import app.widget.TabBarView;

public final class ProfileBindingImpl extends ToolbarLayoutBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131296918, 1);
        sViewsWithIds.put(2131296882, 2);
        sViewsWithIds.put(2131296886, 3);
        sViewsWithIds.put(2131296821, 4);
        sViewsWithIds.put(2131296415, 5);
        sViewsWithIds.put(2131297263, 6);
        sViewsWithIds.put(2131297081, 7);
    }

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        ImageView addImage = (ImageView) bindings[4];
        ImageView coverImage = (ImageView) bindings[2];
        ImageView avatarImage = (ImageView) bindings[3];
        LinearLayout stateLayout = (LinearLayout) bindings[1];
        // In the parent's parameter order, slot 5 becomes headerView, slot 0 rootLayout, slot 7
        // contentView and slot 6 footerView.
        super(bindingComponent, root, (TabBarView) bindings[5], (ConstraintLayout) bindings[0], (LoadMoreRecyclerView) bindings[7], (ColorSwipeRefreshLayout) bindings[6]);
        dirtyFlags = -1L;
        // Clears the tag of the ConstraintLayout in slot 0 once it has been mapped.
        rootLayout.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
