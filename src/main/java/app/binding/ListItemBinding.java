package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ListItemBinding extends HeaderBinding {

    /**
     * Six ids fill slots 1 to 6; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131296827, 1);
        sViewsWithIds.put(2131297658, 2);
        sViewsWithIds.put(2131297655, 3);
        sViewsWithIds.put(2131297557, 4);
        sViewsWithIds.put(2131297635, 5);
        sViewsWithIds.put(2131297412, 6);
    }

    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 7 must stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 2 is kept by the parent. The other mapped views are reached through the array
        // alone.
        super(bindingComponent, root, (TextView) bindings[2]);
        // Checks the types of the mapped views that are not kept in fields.
        ImageView view1 = (ImageView) bindings[1];
        TextView view6 = (TextView) bindings[6];
        TextView view4 = (TextView) bindings[4];
        TextView view5 = (TextView) bindings[5];
        TextView view3 = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks the root view as bound to this binding.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bound variables, so an update only clears the flags.
            mDirtyFlags = 0;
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
            // Sets 0x1 so w() reports work until u() clears it.
            mDirtyFlags = 0x1L;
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
