/*
 * Concrete DialogButtonsBinding that routes clicks on the cancel, confirm and OK buttons to one
 * shared View.OnClickListener. The constructor maps views into a five-slot array, passes slots 1,
 * 4, 2 and 3 to the superclass, and makes three ClickHandlers with ids 1 to 3. invalidateAll sets
 * bit 2 and requests a rebind, after which executeBindings attaches those handlers to the buttons.
 * Clicks then arrive in onClick, which reads mListener at that moment, so a listener set later
 * still takes effect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;

public final class OrderDialogBinding extends DialogButtonsBinding implements ClickHandler.ClickListener {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Handler ids: mCallback2 carries 1 and goes on cancel, mCallback3 carries 2 for confirm, and
     * mCallback4 carries 3 for OK.
     */
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;
    public final ClickHandler mCallback4;
    /**
     * Bit 1 marks a new listener and bit 2 marks that the button handlers need attaching;
     * executeBindings clears both together.
     */
    public long mDirtyFlags;

    static {
        // Only the message text is found by id here; the buttons fill slots 1 to 3 without an
        // entry in this map.
        viewIdMap.put(R.id.tv_content, 4);
    }

    public OrderDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private OrderDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[1], (TextView) bindings[4], (MaterialButton) bindings[2], (Button) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.okButton.setTag(null);
        view.setTag(2131296560, this);
        this.mCallback3 = new ClickHandler(this, 2);
        this.mCallback4 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setListener(View.OnClickListener onClickListener) {
        this.mListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        View.OnClickListener onClickListener;
        boolean z = false;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    onClickListener = this.mListener;
                    if (onClickListener != null) {
                        z = true;
                    }
                    if (z) {
                        onClickListener.onClick(view);
                    }
                }
            } else {
                onClickListener = this.mListener;
                if (onClickListener != null) {
                    z = true;
                }
                if (z) {
                    onClickListener.onClick(view);
                }
            }
        } else {
            onClickListener = this.mListener;
            if (onClickListener != null) {
                z = true;
            }
            if (z) {
                onClickListener.onClick(view);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 2) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback2);
            this.confirmButton.setOnClickListener(this.mCallback3);
            this.okButton.setOnClickListener(this.mCallback4);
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
        super.requestRebind();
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
