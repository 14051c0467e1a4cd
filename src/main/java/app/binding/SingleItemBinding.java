/*
 * Binds a two-slot layout, made of a ConstraintLayout root and one text view, to TitleBaseBinding,
 * with no variables or data to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class SingleItemBinding extends TitleBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slot 1 is keyed. Slot 0 is the root, which the constructor casts to
        // ConstraintLayout.
        sViewsWithIds.put(2131297641, 1);
    }

    public long mDirtyFlags = -1L;

    public SingleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SingleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is handed to TitleBaseBinding; it is the one view this binding passes up.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        // Sets the flag to 1 and requests a rebind; executeBindings then has nothing to update
        // beyond clearing the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
