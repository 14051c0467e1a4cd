/*
 * Builds an IconTextMessageBinding for a call message row. Guided by the static id table,
 * mapBindings walks the inflated tree and drops each matching view into its slot. The private
 * constructor then casts slots 1 to 5 into the base's fields in that order. With no layout
 * variables, the rebind cycle is only a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

import app.binding.IconTextMessageBinding;
import app.widget.RoundImageView;

/**
 * Binding of layout conversation_call_adapter (root tag layout/conversation_call_adapter_0):
 * a call message row of the chat, as IconTextMessageBinding names its views.
 */
public final class ConversationCallAdapterBindingImpl extends IconTextMessageBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_566, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before construction ends, so
     * a new binding reports pending work until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ConversationCallAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ConversationCallAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1], // id_566
                (RoundImageView) bindings[2], // view1
                (LinearLayout) bindings[3], // ll_content
                (TextView) bindings[4], // tv_content
                (RoundImageView) bindings[5]); // icon
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
