package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout message_text_adapter (root tag layout/message_text_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class MessageTextAdapterBindingImpl extends UnboundLayoutBinding {

    public MessageTextAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
