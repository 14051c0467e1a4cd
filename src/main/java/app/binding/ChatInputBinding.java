/*
 * Binds a chat input bar and routes clicks from four of its views to one listener. The constructor
 * collects 10 views and tags the root with this binding. It also creates four ClickHandler
 * objects, numbered 1 to 4, with this binding as their listener. executeBindings attaches them to
 * the views only on a full rebind (bit 0x2). onClick forwards every numbered click to
 * clickListener, which is read at click time, so changing the listener never needs the handlers to
 * be attached again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;

public final class ChatInputBinding extends ChatInputBaseBinding implements ClickHandler.ClickListener{

    /**
     * Ids fill slots 5 to 9; slots 1 to 4, which are the clickable views, are not listed in this
     * map.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131296620, 5);
        viewIdMap.put(2131297637, 6);
        viewIdMap.put(com.bs.chat.R.id.iv_play_icon, 7);
        viewIdMap.put(2131296696, 8);
        viewIdMap.put(2131297081, 9);
    }

    /**
     * Each handler carries a number from 1 to 4, and that number is the case onClick switches on.
     */
    public final ClickHandler callback1;
    public final ClickHandler callback2;
    public final ClickHandler callback3;
    public final ClickHandler callback4;

    /**
     * Bit 0x1 records a listener change; executeBindings does not test it, and onClick picks up
     * the new listener directly.
     */
    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // notifyChange goes out before the rebind request, so observers hear of the new listener
        // before the views are rebound.
        notifyChange();
        requestRebind();

    }

    public ChatInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of 10 holds slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private ChatInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes sendIcon, slot 4 emojiIcon, slot 3 avatar and slot 2 hintText; these four
        // views are the click targets below.
        super(bindingComponent, root
                , (android.widget.EditText) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (app.widget.RoundImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                );
        // Each of these views' tags is cleared so that the tag is free once the views have been
        // bound.
        this.sendIcon.setTag(null);
        this.emojiIcon.setTag(null);
        this.avatar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.hintText.setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // The handlers must exist before invalidateAll, because the rebind it schedules attaches
        // them to the views.
        callback3 = new ClickHandler(this,3);
        callback4 = new ClickHandler(this,4);
        callback1 = new ClickHandler(this,1);
        callback2 = new ClickHandler(this,2);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        switch (viewId){
            case 1: {
                boolean etamlisteneraNull = (clickListener) != (null);
                if (etamlisteneraNull) {
                    this.clickListener.onClick((view));
                }
                break;
            }
            case 2: {
                boolean etamlisteneraNull1 = (clickListener) != (null);
                if (etamlisteneraNull1) {
                    this.clickListener.onClick((view));
                }
                break;
            }
            case 3: {
                boolean etamlisteneraNull2 = (clickListener) != (null);
                if (etamlisteneraNull2) {
                    this.clickListener.onClick((view));
                }
                break;
            }
            case 4: {
                boolean etamlisteneraNull3 = (clickListener) != (null);
                if (etamlisteneraNull3) {
                    this.clickListener.onClick((view));
                }
                break;
            }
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
            // Setting only 0x2 requests a full rebind; a later setOnClickListener adds 0x1 without
            // clearing it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock, and the views are touched outside it,
        // so changes that arrive meanwhile wait for the next pass.
        long localDirtyFlags = 0;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // the click callbacks are attached only on a full rebind
        if ((localDirtyFlags & 0x2L)  != 0) {
            this.sendIcon.setOnClickListener(callback1);
            this.emojiIcon.setOnClickListener(callback4);
            this.avatar.setOnClickListener(callback3);
            this.hintText.setOnClickListener(callback2);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * The listener can only be set through setOnClickListener; no variable id is accepted here.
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
