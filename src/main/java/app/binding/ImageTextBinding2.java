/*
 * Binds a row rooted in a LinearLayout. mapBindings fills four slots from the id table, and the
 * two ImageViews and the TextView in slots 1 to 3 go to ImageTextItemBinding in that order, making
 * slot 1 leftIcon and slot 2 rightIcon. No variables exist, so one dirty flag is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding2 extends ImageTextItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll; non-zero means pending.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each view id maps to the slot given as value; the root takes slot 0.
        sparseIntArray.put(2131296855, 1);
        sViewsWithIds.put(2131296866, 2);
        sViewsWithIds.put(2131297639, 3);
    }

    public ImageTextBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ImageTextBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a rebind through ViewDataBinding once the flag is marked.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is rejected because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no rebind needed.
        return false;
    }
}
