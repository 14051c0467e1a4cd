/*
 * Concrete binding for an input line that maps an EditText, a line View and a clickable TextView
 * and hands them to ComposeBaseBinding. Two dirty bits drive it: bit 1 marks a listener change and
 * bit 2 a full invalidation. executeBindings attaches the click handler only when bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.bs.chat.R;

/**
 * Binding with one clickable view, wired through a handler with id 1 to listener.
 */
public final class InputLineBindingImpl extends ComposeBaseBinding implements ClickHandler.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297641, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(2131296620, 4);
    }
    public final ClickHandler mCallback1;
    public long mDirtyFlags = -1L;

    public InputLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private InputLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[4], (View) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is not in sViewsWithIds, so mapBindings fills it from the view's own tag, which
        // is cleared here.
        this.sendText.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296560, this);

        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setListener(View.OnClickListener l) {
        // onClick reads listener each time a click arrives, so a new listener takes effect without
        // re-attaching the handler; bit 1 only marks the change.
        listener = l;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so the first pass attaches mCallback1; a
        // later setListener leaves 1, and 1 & 2 is 0, so the handler is not attached again.
        if ((l & 2) != 0) {
            this.sendText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean bin = false;
        View.OnClickListener listener = this.listener;
        {
            // With no listener set, the click is dropped.
            if (listener != null) {
                bin = true;
            }
        }
        if (bin) {
            listener.onClick(callbackArg_0);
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
