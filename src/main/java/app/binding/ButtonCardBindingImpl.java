/*
 * Binds a layout rooted in a ConstraintLayout. The constructor finds eight views by id, gives the
 * RoundImageView in slot 2 to the parent and schedules a first rebind. No variables are bound, so
 * dirtyFlags is the only state, and every read or write of it holds the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ButtonCardBindingImpl extends IconBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns, using slots 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131297641, 1);
        sViewsWithIds.put(2131296810, 2);
        sViewsWithIds.put(2131297650, 3);
        sViewsWithIds.put(2131296800, 4);
        sViewsWithIds.put(2131296801, 5);
        sViewsWithIds.put(2131296802, 6);
        sViewsWithIds.put(2131296432, 7);
    }

    public ButtonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Each cast below throws ClassCastException if an id names a view of another type.
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        Button button = (Button) bindings[7];
        ImageView firstImage = (ImageView) bindings[4];
        ImageView secondImage = (ImageView) bindings[5];
        ImageView thirdImage = (ImageView) bindings[6];
        TextView titleText = (TextView) bindings[1];
        TextView summaryText = (TextView) bindings[3];
        super(bindingComponent, root, (RoundImageView) bindings[2]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Code that holds only the root view can get this binding back with getTag and the same
        // key.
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
            // No views are updated, so a rebind only clears the flag until the next invalidateAll.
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
