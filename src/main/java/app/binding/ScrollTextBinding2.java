/*
 * Binds a layout whose root is a ScrollView. Four slots are filled from the id table, and the root
 * ScrollView in slot 0 and the TextView in slot 1 are passed to ScrollTextBinding. A dirty flag,
 * set by invalidateAll and cleared by executeBindings, is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ScrollTextBinding2 extends ScrollTextBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; non-zero means a rebind is
     * pending.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps view ids to slots 1 to 3; the root needs no entry because it always takes slot 0.
        sparseIntArray.put(2131297437, 1);
        sViewsWithIds.put(2131297602, 2);
        sViewsWithIds.put(2131296427, 3);
    }

    public ScrollTextBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ScrollTextBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Unlike most bindings here, the root in slot 0 is passed on and kept as scrollView, so
        // its tag is cleared through that field.
        super(component, view,
                (ScrollView) bindings[0],
                (TextView) bindings[1]);
        Button button = (Button) bindings[3];
        TextView textView = (TextView) bindings[2];
        this.scrollView.setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so a rebind just clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Asks ViewDataBinding for a rebind after marking all state dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is rejected since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
