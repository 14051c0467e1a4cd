package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout conversation_sercive_menu_adapter (root tag layout/conversation_sercive_menu_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ConversationSerciveMenuAdapterBindingImpl extends UnboundLayoutBinding {

    public ConversationSerciveMenuAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
