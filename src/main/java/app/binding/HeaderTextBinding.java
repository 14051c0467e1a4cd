/*
 * Binds a layout made of a single TextView to SingleTextBinding, with no variables to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class HeaderTextBinding extends SingleTextBinding {
    public long mDirtyFlags = -1L;

    public HeaderTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot and given no id table. Slot 0, which the other
        // bindings here treat as the root, is cast to TextView and becomes labelText.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears only the plain tag. The keyed tag then set on root is stored separately, even
        // though both calls may hit the same view.
        this.labelText.setTag(null);
        root.setTag(2131296560, this);
        // Sets the flag to 1, so hasPendingBindings is true until executeBindings clears it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
