/*
 * Finds the views of a voice message row, passes them to VoiceMessageBinding and tags the root
 * with itself. It then keeps only a pending flag, because the layout binds no variables, so a
 * rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

import app.widget.BubbleLayout;
import app.widget.RoundImageView;
import app.widget.VoicePlayView;

/**
 * Binding of layout conversation_voice_adapter (root tag layout/conversation_voice_adapter_0): a
 * voice message row of the chat, as VoiceMessageBinding names its views.
 */
public final class ConversationVoiceAdapterBindingImpl extends VoiceMessageBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array from mapBindings; slot 0 is the root, so the ids start at
        // 1.
        sViewsWithIds.put(R.id.in_time, 1);
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.bubble, 4);
        sViewsWithIds.put(R.id.voice_status, 5);
        sViewsWithIds.put(R.id.iv_unread, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.name_text, 8);
    }

    public long dirtyFlags = -1L;

    public ConversationVoiceAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ConversationVoiceAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow VoiceMessageBinding's order, not slot order; the trailing comments name
        // each slot's id.
        super(bindingComponent, root,
                (TextView) bindings[7], // status_text
                (ImageView) bindings[6], // iv_unread
                (VoicePlayView) bindings[5], // voice_status
                (BubbleLayout) bindings[4], // bubble
                (TextView) bindings[1], // in_time
                (RoundImageView) bindings[2], // avatar_layout
                (LinearLayout) bindings[3], // ll_content
                (TextView) bindings[8]); // name_text
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending; requestRebind schedules executeBindings, which only
            // clears the flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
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
        // No variables: every id is refused, so setVariable callers get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }
}
