/*
 * Maps the gift panel's views into TabPagerBinding and keeps the recharge view itself. Clicks on
 * leftButton, rightButton and rechargeView go through three ClickHandler callbacks to one
 * listener. The callbacks are attached in executeBindings on the first rebind after invalidateAll;
 * setClickListener only swaps the listener they call, and onClick reads that listener at each tap.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bs.chat.R;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.ClickHandler;

/**
 * Binding of the gift panel (layout/gift_panel_df_0 in R.layout.layout_a0): send, send as a
 * message and recharge forward their clicks to the panel's click listener.
 */
public final class GiftPanelDfBindingImpl extends TabPagerBinding implements ClickHandler.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gift_panel_root, 1);
        sViewsWithIds.put(R.id.gift_panel_close, 2);
        sViewsWithIds.put(R.id.gift_panel_tabs, 3);
        sViewsWithIds.put(R.id.gift_panel_pager, 4);
        sViewsWithIds.put(R.id.gift_panel_dots, 5);
        sViewsWithIds.put(R.id.gift_panel_balance, 6);
        sViewsWithIds.put(R.id.id_91, 7);
        sViewsWithIds.put(R.id.gift_panel_add1, 8);
        sViewsWithIds.put(R.id.gift_panel_add2, 9);
        sViewsWithIds.put(R.id.gift_panel_content, 10);
        sViewsWithIds.put(R.id.id_b8, 11);
        sViewsWithIds.put(R.id.id_b3, 12);
    }

    public final TextView rechargeView;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;
    public long mDirtyFlags = -1L;

    public GiftPanelDfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus the twelve ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private GiftPanelDfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[6], (TextView) bindings[6],
                (Button) bindings[12], (Button) bindings[11], (ViewPager) bindings[4], (ConstraintLayout) bindings[0],
                (RadioGroup) bindings[5], (SlidingTabLayout) bindings[3], (TextView) bindings[10], (View) bindings[2],
                (TextView) bindings[8], (TextView) bindings[9]);
        // Slot 7 is not passed to TabPagerBinding, so this class holds it.
        this.rechargeView = (TextView) bindings[7];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once here and kept in final fields, so the same callbacks last through any
        // number of rebinds.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 0x1 marks a listener change; executeBindings clears it without touching any
            // view, since each tap reads clickListener afresh.
            mDirtyFlags |= 0x1L;
        }
        // Tells the property observers of this binding that it changed.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int viewIndex, View view) {
        // Read once so that the null check and the call use the same listener; with no listener
        // set, a tap does nothing.
        View.OnClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after construction the flags are 0x2, so the three callbacks are attached;
        // after a later setClickListener they are 0x1, so this block is skipped and the flags drop
        // to 0.
        if ((dirtyFlags & 0x2L) != 0L) {
            leftButton.setOnClickListener(mCallback1);
            rightButton.setOnClickListener(mCallback2);
            rechargeView.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, so any pending 0x1 bit is dropped; that bit triggers no work
            // anyway.
            mDirtyFlags = 0x2L;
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
