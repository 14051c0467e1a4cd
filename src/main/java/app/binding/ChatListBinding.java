/*
 * Concrete binding for a layout whose icon and label become click targets. The constructor maps
 * the layout's views into an eight-slot array, hands slots 2 and 1 to IconLabelBaseBinding, and
 * creates two ClickHandlers that report back to this binding with ids 1 and 2. invalidateAll marks
 * bit 2 dirty and requests a rebind, and executeBindings then attaches the handlers to the icon
 * and the label. No variables or observed fields exist, so setVariable and onFieldChange always
 * return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;

public final class ChatListBinding extends IconLabelBaseBinding implements ClickHandler.ClickListener {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 3 to 7 come from here,
     * while slot 0 holds the root and slots 1 and 2 fall outside this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ClickHandler backClickListener;
    /**
     * Pending-work bits, read and cleared under this object's lock; only bit 2 drives listener
     * wiring.
     */
    public long mDirtyFlags;
    public final ClickHandler sendClickListener;

    static {
        viewIdMap.put(2131297641, 3);
        viewIdMap.put(2131297135, 4);
        viewIdMap.put(2131297083, 5);
        viewIdMap.put(2131297085, 6);
        viewIdMap.put(2131296629, 7);
    }

    public ChatListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private ChatListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the plain view tags on the bound views and the root once mapBindings has read
        // them.
        this.iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        view.setTag(2131296560, this);
        this.backClickListener = new ClickHandler(this, 1);
        this.sendClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        // No handler is bound to these clicks.
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set by invalidateAll during construction, so the first pass wires the icon to
        // handler 2 and the label to handler 1.
        if ((j & 2) != 0) {
            this.iconView.setOnClickListener(this.sendClickListener);
            this.labelText.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
