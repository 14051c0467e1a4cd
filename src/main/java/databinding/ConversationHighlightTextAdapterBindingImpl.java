/*
 * Binds the single-text system tip row. mapBindings puts the root FrameLayout in slot 0 and the
 * tv_content view in slot 1, and the private constructor hands that TextView to SoulTipBinding.
 * Nothing else is bound: invalidateAll and executeBindings only raise and clear a dirty flag under
 * the binding's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

import app.binding.SoulTipBinding;

/**
 * Binding of layout conversation_highlight_text_adapter (root tag layout/conversation_highlight_text_adapter_0):
 * a system tip row of the chat, as SoulTipBinding names its views.
 */
public final class ConversationHighlightTextAdapterBindingImpl extends SoulTipBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public long dirtyFlags = -1L;

    public ConversationHighlightTextAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus the one id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ConversationHighlightTextAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1]); // tv_content
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks the base to schedule executeBindings; since nothing is bound, that pass only clears
        // the flag.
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
        // Returns false because no observable field is watched, so no change triggers a rebind.
        return false;
    }
}
