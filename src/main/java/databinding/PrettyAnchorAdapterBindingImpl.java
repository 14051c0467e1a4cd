package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout pretty_anchor_adapter (root tag layout/pretty_anchor_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class PrettyAnchorAdapterBindingImpl extends UnboundLayoutBinding {

    public PrettyAnchorAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
