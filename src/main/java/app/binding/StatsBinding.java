/*
 * Binds a layout to EmptyStateBinding2 without passing any view fields and with no data variables.
 * mapBindings still walks the root to fill seven slots; the constructor reads only slot 0,
 * clearing the tag of that ConstraintLayout. The dirty-flag methods only track a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class StatsBinding extends EmptyStateBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131296530, 1);
        VIEW_IDS.put(2131297516, 2);
        VIEW_IDS.put(2131297668, 3);
        VIEW_IDS.put(2131296491, 4);
        VIEW_IDS.put(2131297515, 5);
        VIEW_IDS.put(2131297373, 6);
    }

    public long mDirtyFlags = -1L;

    public StatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 holds indices 0 through 6, the largest in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private StatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x1, so the first hasPendingBindings call returns true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags completes the bind; hasPendingBindings then returns false until
            // invalidateAll runs again.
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
