package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout setting_accost_fragment (root tag layout/setting_accost_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class SettingAccostFragmentBindingImpl extends UnboundLayoutBinding {

    public SettingAccostFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
