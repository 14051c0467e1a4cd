/*
 * Binds a header layout that has no id-mapped views and no expressions, so mapBindings is asked
 * for the root alone. The superclass EmptyBinding receives the view and the component, in that
 * order. The constructor clears the root's tag, registers the binding under R.id.dataBinding and
 * calls invalidateAll, which leaves one rebind pending until executeBindings resets the mask.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

public final class HeaderBinding3 extends EmptyBinding {


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public HeaderBinding3(DataBindingComponent component, View view) {
        // Size 1 holds only the root; passing null as the id table means no view is looked up by
        // id.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private HeaderBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // The argument order here is view first, then component, unlike the other bindings.
        super(view, component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }





    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stays set, and hasPendingBindings reports true, until the scheduled
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
