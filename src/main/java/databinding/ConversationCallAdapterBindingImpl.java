package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout conversation_call_adapter (root tag layout/conversation_call_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ConversationCallAdapterBindingImpl extends UnboundLayoutBinding {

    public ConversationCallAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
