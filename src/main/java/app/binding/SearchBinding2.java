/*
 * Binds a search bar to EditBaseBinding and sends clicks on its hint text to a settable listener.
 * The constructor collects three views, clears the hint's tag, tags the root with this binding and
 * creates one ClickHandler. A full rebind (bit 0x2) attaches that handler to the hint. onClick
 * then reads listener at click time, so setListener takes effect without the handler being
 * attached again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;

public final class SearchBinding2 extends EditBaseBinding implements ClickHandler.ClickListener{

    /**
     * Only slot 2, the input, comes from an id; slot 1, the hint, is not in this map.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131296620, 2);
    }

    public final ClickHandler clickCallback;

    /**
     * Bit 0x1 marks the listener change; executeBindings tests only 0x2, so the rebind this
     * requests attaches nothing new.
     */
    @Override
    public final void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();

    }

    public SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The hint's tag is cleared once the view has been collected, leaving the tag unset after
        // binding.
        this.hintText.setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // The handler is created before invalidateAll so that the scheduled rebind has something
        // to attach.
        clickCallback = new ClickHandler(this,1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // viewId is ignored because only one handler exists; with no listener set, the click does
        // nothing.
        boolean etamlisteneraNull = (listener) != (null);
        if (etamlisteneraNull) {
            this.listener.onClick((view));
        }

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
            // 0x2 is the only bit that makes executeBindings attach the handler.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock, and then read outside it, so a
        // concurrent setListener is kept for the next pass.
        long localDirtyFlags = 0;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // the click callback is attached only on a full rebind
        if ((localDirtyFlags & 0x2L)  != 0) {
            this.hintText.setOnClickListener(clickCallback);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so setListener is the only way to provide the listener.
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
