/*
 * Binds a chat call layout with two variables, expanded and a click listener, through a dirty
 * mask: 0x1 marks expanded, 0x2 marks the listener and 0x4 marks a full invalidate. The
 * constructor builds five ClickHandler objects, each with this binding and a source id, and a full
 * pass attaches them to views. onClick receives a source id and forwards the clicked view to
 * whatever listener is stored at that moment. executeBindings takes a snapshot of the mask and
 * clears it under the lock. It sets the listeners only on a full pass, and it sets label
 * visibility when expanded changed or on a full pass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class ChatCallBinding extends ChatCallBaseBinding implements app.callback.ClickHandler.ClickListener {

    /**
     * Pending-work bit mask. The -1 start value is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1;

    /**
     * Maps eight view ids to slots 8 through 15. Slots 0 to 7, out of 16 in all, are not in this
     * table.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131297706, 8);
        sViewsWithIds.put(2131296499, 9);
        sViewsWithIds.put(2131296827, 10);
        sViewsWithIds.put(2131296719, 11);
        sViewsWithIds.put(2131296823, 12);
        sViewsWithIds.put(2131296838, 13);
        sViewsWithIds.put(2131296892, 14);
        sViewsWithIds.put(2131297652, 15);
    }

    public ChatCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the superclass is set up.
    private ChatCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-field order does not follow the slot order; for example, iconOne is slot 6 and
        // labelThree is slot 1. If a layout change alters a slot's view type, the matching cast
        // throws ClassCastException.
        super(bindingComponent, root, (MaterialButton) bindings[2], (ImageView) bindings[6], (ImageView) bindings[12], (ImageView) bindings[4], (ImageView) bindings[14], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[15]);
        final androidx.constraintlayout.widget.ConstraintLayout binding_0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        final androidx.constraintlayout.widget.Guideline binding_1 = (androidx.constraintlayout.widget.Guideline) bindings[11];
        final android.widget.ImageView binding_2 = (android.widget.ImageView) bindings[13];
        final android.widget.ImageView binding_3 = (android.widget.ImageView) bindings[10];
        final android.widget.ImageView binding_4 = (android.widget.ImageView) bindings[8];

        // Clears the tags of the slot-0 root FrameLayout and of each view that executeBindings
        // later updates.
        this.actionButton.setTag(null);
        this.iconOne.setTag(null);
        this.iconThree.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        root.setTag(2131296560, this);

        // The handlers are created before invalidateAll schedules the first pass, so that pass
        // never attaches a null handler. Each handler carries the source id that onClick switches
        // on.
        clickHandler3 = new app.callback.ClickHandler(this, 3);
        clickHandler1 = new app.callback.ClickHandler(this, 1);
        clickHandler5 = new app.callback.ClickHandler(this, 5);
        clickHandler4 = new app.callback.ClickHandler(this, 4);
        clickHandler2 = new app.callback.ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 alone marks a full pass: it passes both the 0x5 visibility test and the 0x4
            // listener test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        // The value is stored before bit 0x1 is set, so a later pass that sees the bit uses this
        // value.
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers that this binding's properties changed, and requestRebind
        // then schedules the pass that applies 0x1.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // executeBindings tests only 0x4 and 0x5, so setting 0x2 rebinds no view. A new
            // listener still takes effect because onClick reads mClickListener on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Source ids 1 to 5 all do the same thing: forward the clicked view to mClickListener if it is
     * non-null. Through the handlers attached in executeBindings, id 1 is actionButton, 2
     * labelTwo, 3 iconThree, 4 iconOne and 5 labelOne. Any other id does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The listener is copied to a local once, so a setClickListener(null) between the
                // null check and the call cannot null it out.
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean listenerNotNullCastBoolean  = false;

                if(!(clickListener ==null)) {
                    listenerNotNullCastBoolean = true;
                }
                if (listenerNotNullCastBoolean ) { clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean listenerNotNullCastBoolean  = false;

                if(!(clickListener ==null)) {
                    listenerNotNullCastBoolean = true;
                }
                if (listenerNotNullCastBoolean ) { clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean listenerNotNullCastBoolean  = false;

                if(!(clickListener ==null)) {
                    listenerNotNullCastBoolean = true;
                }
                if (listenerNotNullCastBoolean ) { clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean listenerNotNullCastBoolean  = false;

                if(!(clickListener ==null)) {
                    listenerNotNullCastBoolean = true;
                }
                if (listenerNotNullCastBoolean ) { clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean listenerNotNullCastBoolean  = false;

                if(!(clickListener ==null)) {
                    listenerNotNullCastBoolean = true;
                }
                if (listenerNotNullCastBoolean ) { clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * The pass works on a snapshot of the mask taken and cleared under the lock. Bits set while it
     * runs stay in mDirtyFlags for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        int expandedViewGONE = 0;

        // The 0x5 test passes when expanded changed (0x1) or on a full pass (0x4). A listener-only
        // change (0x2) skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (expanded) ? 0x10L : 0x8L;
            }

            // expanded true gives 0, the platform's visible value; false gives 8, the gone value.
            // The 0 start value only stands when this branch is skipped, and then the visibility
            // block below is skipped too.
            expandedViewGONE = ((expanded) ? (0) : (8));
        }
   // The listeners are attached only on a full pass, since the handlers are final and never change
   // after construction.
   if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickHandler1);
            this.iconOne.setOnClickListener(clickHandler4);
            this.iconThree.setOnClickListener(clickHandler3);
            this.labelOne.setOnClickListener(clickHandler5);
            this.labelTwo.setOnClickListener(clickHandler2);
        }
        // Only labelOne, labelThree and labelFour follow expanded. labelTwo and labelFive keep the
        // visibility their layout gives them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.labelOne.setVisibility(expandedViewGONE);
            this.labelThree.setVisibility(expandedViewGONE);
            this.labelFour.setVisibility(expandedViewGONE);
        }
    }

    /**
     * Final handlers, one per clickable view, created in the constructor and attached on a full
     * pass.
     */
    public final app.callback.ClickHandler clickHandler3;
    public final app.callback.ClickHandler clickHandler1;
    public final app.callback.ClickHandler clickHandler5;
    public final app.callback.ClickHandler clickHandler4;
    public final app.callback.ClickHandler clickHandler2;

    /**
     * Returns false for every id, so the two variables can only be set through setExpanded and
     * setClickListener.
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
