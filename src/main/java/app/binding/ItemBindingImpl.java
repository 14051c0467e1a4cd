/*
 * Concrete binding for a layout with several root views: it maps a RoundImageView and a TextView
 * across all roots, hands them to AbstractItemBinding, and marks every root with itself. Nothing
 * is bound from variables, so executeBindings only clears the pending flag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ItemBindingImpl extends AbstractItemBinding {

    public long mDirtyFlags = -1L;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // No id map is passed, so both slots come from the views' own tags; roots must hold at
        // least one view, because roots[0] becomes the binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }
    private ItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (RoundImageView) bindings[0], (TextView) bindings[1]);
        item.setTag(null);
        title.setTag(null);
        // tag every root view with this binding
        for (View root : roots) {
            root.setTag(2131296560, this);
        }
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
