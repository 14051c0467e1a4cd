package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout conversation_red_packet_accost_adapter (root tag layout/conversation_red_packet_accost_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ConversationRedPacketAccostAdapterBindingImpl extends UnboundLayoutBinding {

    public ConversationRedPacketAccostAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
