package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout conversation_image_text_adapter (root tag layout/conversation_image_text_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ConversationImageTextAdapterBindingImpl extends UnboundLayoutBinding {

    public ConversationImageTextAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
