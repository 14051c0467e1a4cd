package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout red_packet_adpter (root tag layout/red_packet_adpter_0). Its views are bound when its screen
 * comes into the build.
 */
public class RedPacketAdpterBindingImpl extends UnboundLayoutBinding {

    public RedPacketAdpterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
