/*
 * Binds a five-slot layout rooted in a LinearLayout whose four mapped TextViews are cast into
 * local variables and then dropped, so the binding keeps only the root. EmptyStateBinding3 takes
 * no views, and executeBindings only clears mDirtyFlags. The text of those views is therefore
 * never set by this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class StatsBinding2 extends EmptyStateBinding3 {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297555, 1);
        sViewsWithIds.put(2131297360, 2);
        sViewsWithIds.put(2131297628, 3);
        sViewsWithIds.put(2131297558, 4);
    }

    public long mDirtyFlags;

    public StatsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Five slots: the root at index 0 and the four ids at 1 to 4.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
    }

    private StatsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView);
        // views in the layout that the binding keeps no field for
        TextView secondLabel = (TextView) bindings[2];
        // The local names follow index order, with index 1 first through index 4 fourth. Each cast
        // throws ClassCastException if the view at that id is not a TextView.
        TextView firstLabel = (TextView) bindings[1];
        TextView fourthLabel = (TextView) bindings[4];
        TextView thirdLabel = (TextView) bindings[3];
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        // The dirty flag ends at 1, and hasPendingBindings stays true until executeBindings resets
        // it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
