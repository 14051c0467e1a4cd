/*
 * Binds a title layout to TextBaseBinding2. mapBindings gathers three views, the text in slot 2
 * becomes titleText, and the root is tagged with this binding. A first rebind is requested, and
 * executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class TitleBinding3 extends TextBaseBinding2 {

    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        // The view in slot 1 is located but not kept; slot 2 supplies the title.
        viewIdMap.put(2131297641, 1);
        viewIdMap.put(2131297589, 2);
    }

    public TitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be a TextView for this cast to succeed.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // From here until the first executeBindings, dirtyFlags holds 0x1.
        invalidateAll();
    }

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

    /**
     * The layout has no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
