package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout setting_style_fragment (root tag layout/setting_style_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class SettingStyleFragmentBindingImpl extends UnboundLayoutBinding {

    public SettingStyleFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
