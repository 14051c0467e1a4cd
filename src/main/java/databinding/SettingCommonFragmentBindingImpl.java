package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout setting_common_fragment (root tag layout/setting_common_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class SettingCommonFragmentBindingImpl extends UnboundLayoutBinding {

    public SettingCommonFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
