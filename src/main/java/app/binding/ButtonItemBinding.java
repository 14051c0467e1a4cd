/*
 * Binds a button row: the Button goes to ButtonBinding, and a ClickHandler with source id 1 sends
 * its clicks back to this class's onClick, which ignores them. A TextView found by R.id.tv_content
 * is mapped and cast but not kept. The constructor clears the layout tags, registers the binding
 * on the root and calls invalidateAll, which sets bit 0x2 and requests a rebind. The next
 * executeBindings sees that bit and attaches the handler to the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

import app.callback.ClickHandler;

public final class ButtonItemBinding extends ButtonBinding implements ClickHandler.ClickListener {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button at slot 1 is not listed here; the constructor clears its tag because
        // mapBindings finds it by its binding tag rather than by id.
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public final ClickHandler clickHandler;

    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public ButtonItemBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private ButtonItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (Button) bindings[1]);
        // tv_content has no field; the cast only checks its type
        TextView contentText = (TextView) bindings[2];
        // Clearing the tag removes the binding marker that mapBindings used to locate the button.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        // The handler passes source id 1 back as sourceId when it fires; it is built after the
        // super call because it needs this as its target.
        this.clickHandler = new ClickHandler(this, 1);


        invalidateAll();
    }

    
    /**
     * Every click arrives here and is dropped, whatever the sourceId.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {}

    @Override
    public final void executeBindings() {
        // The mask is copied and zeroed under the lock, so a flag raised during this pass waits
        // for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, attaches the handler; a pass with the mask at zero
        // changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(this.clickHandler);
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
            dirtyFlags = 0x2L;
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
