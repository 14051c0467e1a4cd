/*
 * Collects eight views of the gift-asking row into WantGiftMessageBinding. The static table gives
 * each id a slot from 1 to 8, mapBindings fills a nine-slot array with the root at 0, and the
 * private constructor casts the slots in order into the base's fields. With no variables, the
 * binding only keeps a dirty flag: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings sets it back to 0.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

import app.binding.WantGiftMessageBinding;
import app.widget.RoundImageView;

/**
 * Binding of layout conversation_want_gift_adapter (root tag layout/conversation_want_gift_adapter_0):
 * a gift-asking row of the chat, as WantGiftMessageBinding names its views.
 */
public final class ConversationWantGiftAdapterBindingImpl extends WantGiftMessageBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order here is the argument order of the base constructor call, so a new id needs a
        // new slot, a new cast and a larger count in mapBindings.
        sViewsWithIds.put(R.id.id_51f, 1);
        sViewsWithIds.put(R.id.id_566, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.gift_image, 6);
        sViewsWithIds.put(R.id.secondary_text, 7);
        sViewsWithIds.put(R.id.id_b3, 8);
    }

    public long dirtyFlags = -1L;

    public ConversationWantGiftAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ConversationWantGiftAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1], // id_51f
                (TextView) bindings[2], // id_566
                (RoundImageView) bindings[3], // view1
                (LinearLayout) bindings[4], // ll_content
                (TextView) bindings[5], // tv_content
                (RoundImageView) bindings[6], // gift_image
                (TextView) bindings[7], // secondary_text
                (TextView) bindings[8]); // id_b3
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found from its root view later.
        root.setTag(R.id.dataBinding, this);
        // Marks the new binding as pending so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
