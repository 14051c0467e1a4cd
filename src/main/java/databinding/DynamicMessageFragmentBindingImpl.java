package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dynamic_message_fragment (root tag layout/dynamic_message_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class DynamicMessageFragmentBindingImpl extends UnboundLayoutBinding {

    public DynamicMessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
