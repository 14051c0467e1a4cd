package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout pretty_anchor_fragment (root tag layout/pretty_anchor_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class PrettyAnchorFragmentBindingImpl extends UnboundLayoutBinding {

    public PrettyAnchorFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
