package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout message_list_fragment (root tag layout/message_list_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class MessageListFragmentBindingImpl extends UnboundLayoutBinding {

    public MessageListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
