/*
 * Maps the help desk menu row onto QuickReplyBinding. The static table sends ids to slots 1 to 5,
 * mapBindings gathers the views, and the private constructor casts them. Besides the root
 * ConstraintLayout at slot 0, that includes a Flow helper at slot 4 and a nested ConstraintLayout
 * at slot 5. Pending work is a single flag guarded by the binding's own lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

import app.binding.QuickReplyBinding;
import app.widget.RoundImageView;

/**
 * Binding of layout conversation_sercive_menu_adapter (root tag layout/conversation_sercive_menu_adapter_0):
 * the help desk's menu row of the chat, as QuickReplyBinding names its views.
 */
public final class ConversationSerciveMenuAdapterBindingImpl extends QuickReplyBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The constructor's casts follow these slot numbers, so here slot 2 is the TextView
        // tv_content and slot 3 the RoundImageView view1.
        sViewsWithIds.put(R.id.id_566, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.flow, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
    }

    public long dirtyFlags = -1L;

    public ConversationSerciveMenuAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ConversationSerciveMenuAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1], // id_566
                (TextView) bindings[2], // tv_content
                (RoundImageView) bindings[3], // view1
                (Flow) bindings[4], // flow
                (ConstraintLayout) bindings[5]); // cl_content
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent between invalidateAll and executeBindings if they run
        // on different threads.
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
        // Returns false because nothing is observed, so no field change schedules a rebind.
        return false;
    }
}
