/*
 * Binds a card layout to CardBaseBinding. mapBindings gathers seven views into an array, the
 * private constructor casts six of them into the base class's fields, and the root is tagged with
 * this binding. A first rebind is then requested. With no variables, executeBindings only resets
 * the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class CardBinding2 extends CardBaseBinding {

    /**
     * Six ids fill slots 1 to 6; each slot is used exactly once in the constructor below.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131296495, 1);
        viewIdMap.put(2131296873, 2);
        viewIdMap.put(2131297500, 3);
        viewIdMap.put(2131297501, 4);
        viewIdMap.put(2131296795, 5);
        viewIdMap.put(2131297410, 6);
    }

    public CardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private CardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping from slot to field: 1 is rootLayout, 5 coverImage, 2 avatarView, 6
        // titleText, 3 subtitleText, and 4 dateText; changing an id's index above needs the
        // matching cast changed here.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (app.widget.RoundImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // This turns the all-ones initial value into 0x1, marking one pending rebind.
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
        // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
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
