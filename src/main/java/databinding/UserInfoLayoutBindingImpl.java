package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout user_info_layout (root tag layout/user_info_layout_0). Its views are bound when its screen
 * comes into the build.
 */
public class UserInfoLayoutBindingImpl extends UnboundLayoutBinding {

    public UserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
