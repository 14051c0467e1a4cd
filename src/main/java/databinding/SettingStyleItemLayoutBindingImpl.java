package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout setting_style_item_layout (root tag layout/setting_style_item_layout_0). Its views are bound when its screen
 * comes into the build.
 */
public class SettingStyleItemLayoutBindingImpl extends UnboundLayoutBinding {

    public SettingStyleItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
