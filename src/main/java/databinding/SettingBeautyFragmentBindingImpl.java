package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout setting_beauty_fragment (root tag layout/setting_beauty_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class SettingBeautyFragmentBindingImpl extends UnboundLayoutBinding {

    public SettingBeautyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
