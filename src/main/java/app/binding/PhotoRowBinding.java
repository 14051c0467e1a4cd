/*
 * Binds an eight-slot row whose base class takes no views, so every mapped view is only cast in
 * the constructor and then dropped. The dirty flag follows the usual cycle: invalidateAll sets it
 * to 1, executeBindings resets it to 0, and hasPendingBindings checks for nonzero, all under this
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PhotoRowBinding extends AbstractEmptyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297641, 1);
        sViewsWithIds.put(2131297548, 2);
        sViewsWithIds.put(2131296770, 3);
        sViewsWithIds.put(2131296771, 4);
        sViewsWithIds.put(2131296772, 5);
        sViewsWithIds.put(2131296773, 6);
        sViewsWithIds.put(2131297663, 7);
    }

    public long mDirtyFlags = -1;

    public PhotoRowBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 fits slot 0 for the root and slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PhotoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the component and root go to the base class.
        super(bindingComponent, root);
        // views without a field in the base binding are only type-checked
        ImageView image3 = (ImageView) bindings[3];
        // Slots 3 to 6 must hold ImageViews and slots 1, 2 and 7 TextViews; any other type throws
        // ClassCastException while the binding is built.
        ImageView image4 = (ImageView) bindings[4];
        ImageView image5 = (ImageView) bindings[5];
        ImageView image6 = (ImageView) bindings[6];
        TextView textView2 = (TextView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        TextView textView7 = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view under a keyed tag.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
