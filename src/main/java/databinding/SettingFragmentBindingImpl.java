package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout setting_fragment (root tag layout/setting_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class SettingFragmentBindingImpl extends UnboundLayoutBinding {

    public SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
