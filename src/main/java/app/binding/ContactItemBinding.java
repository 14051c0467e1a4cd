/*
 * Binds a contact row to ContactItemBaseBinding. mapBindings gathers nine views, the private
 * constructor casts seven of them into the base fields, and the root is tagged with this binding.
 * A first rebind is requested. The layout has no variables, so executeBindings only clears the
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ContactItemBinding extends ContactItemBaseBinding {

    /**
     * Eight ids fill slots 1 to 8; slot 3 is collected but not handed to the base class.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131296810, 1);
        viewIdMap.put(com.bs.chat.R.id.tv_name, 2);
        viewIdMap.put(2131297540, 3);
        viewIdMap.put(2131297719, 4);
        viewIdMap.put(2131297555, 5);
        viewIdMap.put(2131297682, 6);
        viewIdMap.put(2131297535, 7);
        viewIdMap.put(2131297377, 8);
    }

    public ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of 9 holds slots 0 to 8, one more than the largest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping from slot to field: 4 is divider, 8 nameText, 2 phoneText, 5 emailText, 6
        // addressText, 1 avatarView and 7 statusView, with bindingComponent in the base
        // constructor's seventh position.
        super(root, (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , bindingComponent
                , (app.widget.RoundImageView) bindings[1]
                , (app.widget.ContactStatusView) bindings[7]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // After the field initializer's all-ones value, this leaves exactly 0x1 set, so one rebind
        // is pending.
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
     * Returns false for every id, since the row declares no variables.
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
