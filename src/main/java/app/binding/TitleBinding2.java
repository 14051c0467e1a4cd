/*
 * Binds a layout whose root is itself the title TextView, so mapBindings needs only slot 0, and
 * the cast result goes straight to TitleBaseBinding2. The constructor clears the root's tag,
 * registers the binding on it and calls invalidateAll. The pending bit 0x1 lasts until
 * executeBindings zeroes it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

public final class TitleBinding2 extends TitleBaseBinding2 {


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public TitleBinding2(DataBindingComponent component, View view) {
        // With a single slot, the array is indexed inline, so no private helper constructor is
        // needed.
        super(component, view,
                (TextView) mapBindings(component, view, 1, null, null)[0]);
        // titleText and view are the same object here, so this clears the root's own tag before
        // the binding tag is set on it.
        this.titleText.setTag(null);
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
