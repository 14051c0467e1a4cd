/*
 * Binds a layout that inflates to several root views, mapping two views across all of them into
 * ImageTextBinding's image and text fields. It passes no id table. roots[0] becomes the binding's
 * root, and every root is tagged with this binding. There are no variables, so a pass only clears
 * the flag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ChatItemMultiBinding extends ImageTextBinding {

    public long mDirtyFlags = -1;
    public ChatItemMultiBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }

    // Receives the views mapped from all root views before the superclass is set up.
    private ChatItemMultiBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must hold at least one view, since roots[0] is read. Slot 0 must be an ImageView
        // and slot 1 a TextView, or the casts throw.
        super(bindingComponent, roots[0], (ImageView) bindings[0], (TextView) bindings[1]);
        iconView.setTag(null);
        titleView.setTag(null);
        // Each root gets the same keyed tag, not only the first.
        for(View root : roots) { root.setTag(2131296560, this); }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
