/*
 * Maps the agreement dialog's layout onto ButtonDialogBinding and wires the click listener to it.
 * The constructor gathers the views by id, hands them to the superclass, tags the root and
 * schedules a first rebind. setClickListener stores the listener and schedules another rebind.
 * Each executeBindings attaches the stored listener to both button and confirmText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

/**
 * Binding of the user agreement dialog (layout_button_dialog, tag layout/user_agreement_df_0):
 * the message, the agree button and the disagree text, whose clicks go to the click listener.
 */
public final class UserAgreementDfBindingImpl extends ButtonDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.btn_agree, 2);
        sViewsWithIds.put(R.id.tv_disagree, 3);
    }

    public UserAgreementDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        // Arguments go in the superclass's order, not slot order: btn_agree from slot 2, then
        // tv_disagree from slot 3, then tv_content from slot 1.
        super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) {
            // Bit 1 marks a changed listener, and bit 2 (set by invalidateAll) marks a full
            // rebind. For example, a listener set right after construction leaves 2|1 = 3, so
            // hasPendingBindings stays true until executeBindings resets the flags to 0.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        button.setOnClickListener(mClickListener);
        confirmText.setOnClickListener(mClickListener);
    }
}
