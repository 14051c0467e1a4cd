/*
 * Binds the confirm dialog layout and routes both button clicks to one listener. The constructor
 * maps six view slots, builds two ClickHandler objects with the values 2 and 1, and invalidates.
 * The first executeBindings attaches the handlers to the confirm and cancel buttons. onClick then
 * forwards each click to whatever clickListener holds at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.widget.DualSliderView;

public final class ConfirmDialogImplBinding extends ConfirmDialogBinding implements ClickHandler.ClickListener {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131297641, 3);
        VIEW_IDS.put(2131297368, 4);
        VIEW_IDS.put(2131297070, 5);
    }

    public final ClickHandler positiveClickHandler;
    public final ClickHandler negativeClickHandler;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ConfirmDialogImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ConfirmDialogImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (Button) views[2],
                (Button) views[1],
                (DualSliderView) views[5],
                (TextView) views[4]);
        confirmButton.setTag(null);
        cancelButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
        // The handler built with 2 is attached to confirmButton and the one built with 1 to
        // cancelButton; onClick switches on these same two values.
        positiveClickHandler = new ClickHandler(this, 2);
        negativeClickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 is not tested by executeBindings, so this call never re-attaches handlers,
            // and it needs not: onClick reads the field at click time. For example, after
            // construction the flags are 0x2. The first bind attaches both handlers and clears the
            // flags to 0. setClickListener then makes them 0x1, and the next bind skips the 0x2
            // branch.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void onClick(int sense, View view) {
        // Both cases pass the same view to the same listener, so confirm and cancel can only be
        // told apart by that view. A null listener drops the click, and any other value does
        // nothing.
        switch (sense) {
            case 1: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Handlers are attached only after a full invalidation, which is bit 0x2 from
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(positiveClickHandler);
            this.cancelButton.setOnClickListener(negativeClickHandler);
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
