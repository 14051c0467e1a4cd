package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout conversation_want_gift_adapter (root tag layout/conversation_want_gift_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ConversationWantGiftAdapterBindingImpl extends UnboundLayoutBinding {

    public ConversationWantGiftAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
