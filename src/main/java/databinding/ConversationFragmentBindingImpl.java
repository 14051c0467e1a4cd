package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout conversation_fragment (root tag layout/conversation_fragment_0). Its views are bound when its screen
 * comes into the build (app.binding.ChatItemBinding is its binding; it waits until it passes the views its
 * base ProfileDetailBinding2 gained).
 */
public class ConversationFragmentBindingImpl extends UnboundLayoutBinding {

    public ConversationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
