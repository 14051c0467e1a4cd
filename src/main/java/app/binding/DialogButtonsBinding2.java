/*
 * Binds a five-slot layout with a LinearLayout root, passes two text views to TwoTextBinding, and
 * binds no data afterward. The dirty flag exists so that hasPendingBindings is true between
 * invalidateAll and the first executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

public final class DialogButtonsBinding2 extends TwoTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296919, 1);
        sViewsWithIds.put(2131297660, 2);
        sViewsWithIds.put(2131297667, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    /**
     * Replaced by 1 in invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public DialogButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleText and slot 3 becomes messageText in TwoTextBinding.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3]);
        // the casts only check the view types
        LinearLayout buttonBar = (LinearLayout) bindings[1];
        TextView cancelText = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on root under a keyed tag, which is held separately from the plain
        // tag cleared just before.
        root.setTag(2131296560, this);
        // This call comes last, after every view is stored.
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
        // Returns false for any variable id, since the layout declares no variables here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
