/*
 * Binds a layout with a ConstraintLayout root. A four-slot array is filled from the id table, and
 * the AspectFrameLayout in slot 1 and the view in slot 3 go to FrameContainerBinding. A single
 * dirty flag, set by invalidateAll and cleared by executeBindings, is all the state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.AspectFrameLayout;

import com.bs.chat.R;

public final class FrameLocalBinding extends FrameContainerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and is overwritten with 1 by the constructor's invalidateAll, so the binding
     * reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Mixes a named R.id constant with literal ids. Each key is a view id and each value the
        // array slot it fills.
        sparseIntArray.put(R.id.fl_local, 1);
        sViewsWithIds.put(2131296653, 2);
        sViewsWithIds.put(2131297012, 3);
    }

    public FrameLocalBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private FrameLocalBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 3 is passed as the plain View that FrameContainerBinding stores as frameView and
        // also as navigationBars.
        super(component, view,
                (AspectFrameLayout) bindings[1],
                (View) bindings[3]);
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under a keyed tag after the root's plain tag has
        // been cleared.
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions, so executing only resets the flag to 0.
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
        // Requests the rebind only after the flag is set under the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
