/*
 * Concrete binding for a form that maps views by id and passes a Button, three EditTexts, an
 * ImageView and TextViews to FormBaseBinding. It also attaches six numbered ClickHandlers to six
 * views and handles their clicks in onClick. Every click, whichever view it comes from, goes to
 * the one listener last given to setListener. Dirty bit 1 records a listener change and bit 2 a
 * full invalidation; executeBindings attaches the handlers only when bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.bs.chat.R;

public final class ReportDetailBindingImpl extends FormBaseBinding implements ClickHandler.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are not listed, so mapBindings fills them from the views' own tags.
        sViewsWithIds.put(2131297641, 7);
        sViewsWithIds.put(R.id.register_scrollview, 8);
        sViewsWithIds.put(R.id.register_username_layout, 9);
        sViewsWithIds.put(R.id.register_pwd_layout, 10);
        sViewsWithIds.put(R.id.register_cpwd_layout, 11);
        sViewsWithIds.put(R.id.register_pcpwd_layout, 12);
        sViewsWithIds.put(R.id.register_pwd, 13);
    }
    public final ClickHandler mCallback4;
    public final ClickHandler mCallback5;
    public final ClickHandler mCallback6;
    public long mDirtyFlags = -1L;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;

    public ReportDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 14 covers slot 0 plus slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ReportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[6], (EditText) bindings[9], (EditText) bindings[13],
                (EditText) bindings[11], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[3]);
        registerSubmit.setTag(null);
        registerIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        registerNotice.setTag(null);
        registerHint.setTag(null);
        registerSubtitle.setTag(null);
        registerAdd.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296560, this);

        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // Each handler is built with this binding and an id from 1 to 6, and onClick switches on
        // those same ids as sourceId; only the id matters, not the order of construction.
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        invalidateAll();
    }

    @Override
    public final void setListener(View.OnClickListener l) {
        // mListener is read on every click, so replacing it takes effect at once; bit 1 only marks
        // the change and does not re-attach the handlers.
        mListener = l;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings acts on, so invalidateAll is what gets the
            // click handlers attached; the constructor calls it once.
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
        // Example: the constructor leaves flags 2, so the first pass attaches all six handlers; a
        // later setListener alone sets 1, and 1 & 2 is 0, so nothing is re-attached, and the
        // handlers still reach the new listener because onClick reads mListener at click time.
        if ((l & 2) != 0) {
            // Handler ids by view: registerSubtitle 1, registerHint 2, registerAdd 3, registerIcon
            // 4, registerNotice 5 and registerSubmit 6.
            this.registerSubmit.setOnClickListener(mCallback6);
            this.registerIcon.setOnClickListener(mCallback4);
            this.registerNotice.setOnClickListener(mCallback5);
            this.registerHint.setOnClickListener(mCallback2);
            this.registerSubtitle.setOnClickListener(mCallback1);
            this.registerAdd.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean bin = false;
        // Every case from 1 to 6 does the same thing, passing the clicked view to mListener when
        // it is not null; a sourceId outside 1 to 6 matches no case, and the click is ignored.
        switch(sourceId) {
            case 4:
                View.OnClickListener listener = mListener;
                {
                    if (listener != null) {
                        bin = true;
                    }
                }
                if (bin) {
                    listener.onClick(callbackArg_0);
                }
                break;
            case 5:
                View.OnClickListener listener_1 = mListener;
                {
                    if (listener_1 != null) {
                        bin = true;
                    }
                }
                if (bin) {
                    listener_1.onClick(callbackArg_0);
                }
                break;
            case 1:
                View.OnClickListener listener_2 = mListener;
                {
                    if (listener_2 != null) {
                        bin = true;
                    }
                }
                if (bin) {
                    listener_2.onClick(callbackArg_0);
                }
                break;
            case 2:
                View.OnClickListener listener_3 = mListener;
                {
                    if (listener_3 != null) {
                        bin = true;
                    }
                }
                if (bin) {
                    listener_3.onClick(callbackArg_0);
                }
                break;
            case 6:
                View.OnClickListener listener_4 = mListener;
                {
                    if (listener_4 != null) {
                        bin = true;
                    }
                }
                if (bin) {
                    listener_4.onClick(callbackArg_0);
                }
                break;
            case 3:
                View.OnClickListener listener_5 = mListener;
                {
                    if (listener_5 != null) {
                        bin = true;
                    }
                }
                if (bin) {
                    listener_5.onClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
