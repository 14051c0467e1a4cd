/*
 * Binds a layout rooted in a FrameLayout. Six slots are filled by id, and the RecyclerView in slot
 * 2 and the TextView in slot 4 go to the parent. Nothing is bound to variables, so dirtyFlags is 1
 * after invalidateAll and 0 after executeBindings, always changed under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends RecyclerListBinding2  {

    /**
     * Five ids map to slots 1 to 5, and slot 0 holds the FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131296782, 1);
        sViewsWithIds.put(2131297081, 2);
        sViewsWithIds.put(2131297575, 3);
        sViewsWithIds.put(2131297470, 4);
        sViewsWithIds.put(2131296790, 5);
    }

    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        ImageView iconView = (ImageView) bindings[1];
        ImageView extraIconView = (ImageView) bindings[5];
        TextView labelView = (TextView) bindings[3];
        // Slot 2 is passed as a RecyclerView and slot 4 as a TextView; a view of another type
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[4]);
        dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
