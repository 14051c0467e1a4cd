/*
 * Binds a layout to ListSeekBinding, passing a RecyclerView, a ConstraintLayout and a
 * DiscreteSeekBar from the imported seek bar library. It has no data variables, and its
 * executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class RecyclerSeekBarBinding extends ListSeekBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131297394, 1);
        VIEW_IDS.put(2131296396, 2);
        VIEW_IDS.put(2131296928, 3);
        VIEW_IDS.put(2131297149, 4);
    }

    public long mDirtyFlags = -1L;

    public RecyclerSeekBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private RecyclerSeekBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 2 becomes the RecyclerView, slot 0 the ConstraintLayout and slot 4 the
        // DiscreteSeekBar.
        super(bindingComponent, root, (RecyclerView) views[2],
                (ConstraintLayout) views[0],
                (DiscreteSeekBar) views[4]);
        listRootLayout.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, but executeBindings clears every bit without testing any of them, so
            // the value only matters to hasPendingBindings, which checks for nonzero.
            mDirtyFlags = 0x2L;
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false: no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }
}
