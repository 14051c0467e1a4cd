package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout conversation_gift_adapter (root tag layout/conversation_gift_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ConversationGiftAdapterBindingImpl extends UnboundLayoutBinding {

    public ConversationGiftAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
