package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout hot_anchor_fragment (root tag layout/hot_anchor_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class HotAnchorFragmentBindingImpl extends UnboundLayoutBinding {

    public HotAnchorFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
