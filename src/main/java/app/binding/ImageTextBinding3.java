/*
 * Binds a layout to TextOnlyBaseBinding. mapBindings gathers five views, only slot 2 is handed to
 * the base class, and the root is tagged with this binding. A first rebind is requested. The
 * layout has no variables, so executeBindings just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding3 extends TextOnlyBaseBinding {

    /**
     * Four ids fill slots 1 to 4; only slot 2 is kept after construction.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131296782, 1);
        viewIdMap.put(2131297435, 2);
        viewIdMap.put(2131297436, 3);
        viewIdMap.put(2131296818, 4);
    }

    public ImageTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ImageTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to TextView; an id map whose slot 2 pointed at another view type would
        // fail here with a ClassCastException.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // This leaves dirtyFlags at 0x1 in place of the initial all-ones value, which keeps a
        // rebind pending.
        invalidateAll();
    }

    /**
     * Any non-zero value counts as pending; only executeBindings sets it back to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
