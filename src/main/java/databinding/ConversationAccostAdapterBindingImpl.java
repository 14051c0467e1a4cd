/*
 * Turns an inflated accost row into a GiftTextMessageBinding. A static id-to-slot table drives
 * mapBindings, which fills an array, and the private constructor casts its slots into the base
 * class's view fields. The row declares no variables, so once built the binding only tracks a
 * dirty flag: invalidateAll sets it and executeBindings clears it, and neither writes to a view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

import app.binding.GiftTextMessageBinding;
import app.widget.RoundImageView;

/**
 * Binding of layout conversation_accost_adapter (root tag layout/conversation_accost_adapter_0):
 * an accost row of the chat, as GiftTextMessageBinding names its views.
 */
public final class ConversationAccostAdapterBindingImpl extends GiftTextMessageBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is kept for the root, so the seven ids take slots 1 to 7, and the private
        // constructor reads them by these indexes.
        sViewsWithIds.put(R.id.id_51f, 1);
        sViewsWithIds.put(R.id.id_566, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.gift_image, 6);
        sViewsWithIds.put(R.id.id_49f, 7);
    }

    public long dirtyFlags = -1L;

    public ConversationAccostAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven ids. The null means the layout has no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ConversationAccostAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root,
                (TextView) bindings[1], // id_51f
                (TextView) bindings[2], // id_566
                (RoundImageView) bindings[3], // view1
                (LinearLayout) bindings[4], // ll_content
                (TextView) bindings[5], // tv_content
                (RoundImageView) bindings[6], // gift_image
                (TextView) bindings[7]); // id_49f
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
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
