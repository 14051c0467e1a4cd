/*
 * Concrete binding for the edit layout: it maps views by id, passes the text field, send image,
 * load-more list and swipe wrapper to AbstractEditBinding, and marks itself on the root view. No
 * variables or observable fields are bound, so executeBindings only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public final class EditFieldBindingImpl extends AbstractEditBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297435, 1);
        sViewsWithIds.put(2131296620, 2);
        sViewsWithIds.put(2131296788, 3);
        sViewsWithIds.put(2131297086, 4);
        sViewsWithIds.put(2131297081, 5);
    }
    public long mDirtyFlags = -1L;

    public EditFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 gives slots 0 to 5, with slots 1 to 5 coming from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EditFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 5 is the recycler and slot 4 the swipe
        // layout, matching the name, send, recycler, swipe parameter order of AbstractEditBinding.
        super(bindingComponent, root, (EditText) bindings[2], (ImageView) bindings[3],
                (LoadMoreRecyclerView) bindings[5], (ColorSwipeRefreshLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131296560, this);
        // Leaves one dirty bit set, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
