package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout message_list_adapter (root tag layout/message_list_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class MessageListAdapterBindingImpl extends UnboundLayoutBinding {

    public MessageListAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
