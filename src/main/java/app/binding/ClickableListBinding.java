/*
 * Connects a layout holding an icon, a title and a list to a click listener that can be changed.
 * The public constructor has mapBindings collect four views into slots, and the private one passes
 * the icon (slot 1) and the list (slot 3) to RecyclerClickBaseBinding. mDirtyFlags records pending
 * work: invalidateAll sets it to 2, setClickListener ORs in 1, and executeBindings reads and
 * clears it under the same lock. Clicks go from the icon to a ClickHandler and then, through
 * onClick, to whatever listener is stored at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;

public final class ClickableListBinding extends RecyclerClickBaseBinding implements ClickHandler.ClickListener {
    /**
     * Maps two view ids to slots 2 and 3 of the array that mapBindings returns. Slots 0 and 1 are
     * not keyed in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297614, 2);
        sViewsWithIds.put(2131297081, 3);
    }

    public final ClickHandler mboundView01;
    /**
     * This field starts at -1, but the invalidateAll call at the end of the constructor replaces
     * that value with 2.
     */
    public long mDirtyFlags = -1L;

    public ClickableListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ClickableListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[3]);
        // the cast only checks the view type
        TextView titleText = (TextView) bindings[2];
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        // The handler is created before invalidateAll, so executeBindings has a handler to attach
        // on its first run.
        this.mboundView01 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // onClick reads this field at click time, so a new listener takes effect without any
        // rebind. Bit 1 marks the change, but executeBindings acts only on bit 2.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        View.OnClickListener onClickListener = this.mClickListener;
        boolean hasClickListener = onClickListener != null;
        // With no listener stored, a click on the icon is dropped. The id argument is ignored in
        // every case.
        if (hasClickListener) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: right after construction the flags are 2, and 2 & 2 is nonzero, so the handler
        // is attached. After a later setClickListener the flags are 1, and 1 & 2 is 0, so the icon
        // keeps the handler it already has.
        if ((dirtyFlags & 2) != 0) {
            this.iconView.setOnClickListener(this.mboundView01);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
        // Returns false for every variable id; the listener arrives through setClickListener
        // instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
