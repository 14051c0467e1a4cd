package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout hot_anchor_adapter (root tag layout/hot_anchor_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class HotAnchorAdapterBindingImpl extends UnboundLayoutBinding {

    public HotAnchorAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
