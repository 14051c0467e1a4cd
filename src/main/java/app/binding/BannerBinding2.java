/*
 * Binds a banner layout to the two-text base. mapBindings collects the views into a 5-entry array,
 * and three of them become the base class's primary text, secondary text and separator. The root
 * is then tagged with this binding, and a first rebind is requested. No variables exist, so
 * executeBindings only resets the dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class BannerBinding2 extends TwoTextBaseBinding {

    /**
     * Four ids fill slots 1 to 4; slot 4 is collected but never handed to the base class.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131297638, 1);
        viewIdMap.put(2131297717, 2);
        viewIdMap.put(2131297435, 3);
        viewIdMap.put(2131296769, 4);
    }

    public BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in base-parameter order: slot 3 becomes primaryText, slot 1
        // secondaryText and slot 2 the separator.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // This replaces the all-ones initial flags with 0x1, so a rebind is pending until
        // requestRebind's scheduled pass runs executeBindings.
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

    /**
     * Nothing is bound, so clearing the flags under the lock is the whole rebind.
     */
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
