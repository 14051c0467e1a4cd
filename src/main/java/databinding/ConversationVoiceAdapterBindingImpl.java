package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout conversation_voice_adapter (root tag layout/conversation_voice_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ConversationVoiceAdapterBindingImpl extends UnboundLayoutBinding {

    public ConversationVoiceAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
