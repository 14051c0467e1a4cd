package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout user_center_fragment (root tag layout/user_center_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class UserCenterFragmentBindingImpl extends UnboundLayoutBinding {

    public UserCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
