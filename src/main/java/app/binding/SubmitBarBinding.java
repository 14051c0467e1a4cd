/*
 * Binds a six-slot bar and routes clicks on its button to a listener held by the base class. The
 * constructor builds one ClickHandler for this binding and then calls invalidateAll, which sets
 * flag bit 0x2; the next executeBindings sees that bit and attaches the handler to the button.
 * setClickListener only swaps the stored listener and sets bit 0x1. onClick reads the current
 * listener when a click arrives, so a new listener takes effect without reattaching anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;

public final class SubmitBarBinding extends AbstractButtonListBinding implements ClickHandler.ClickListener {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296499, 2);
        sViewsWithIds.put(2131297081, 3);
        sViewsWithIds.put(2131297578, 4);
        sViewsWithIds.put(2131296785, 5);
    }

    public long mDirtyFlags = -1;

    public final ClickHandler mCallback;

    public SubmitBarBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slots 0 to 5; the table only fills slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SubmitBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[1]
                , (RecyclerView) bindings[3]
        );
        // views without a field in the base binding are only type-checked
        ConstraintLayout layout = (ConstraintLayout) bindings[2];
        ImageView image = (ImageView) bindings[5];
        TextView textView4 = (TextView) bindings[4];
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        // Created before invalidateAll so the handler exists when executeBindings attaches it; the
        // 1 is the source id passed back to onClick, where it is ignored.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings acts on, so setting it is what causes the
            // handler to be attached.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 is set, but executeBindings does not test it; the new listener is read at
            // click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // forwards the click to the listener set through setClickListener
        final View.OnClickListener clickListener = mClickListener;
        final boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback);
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
