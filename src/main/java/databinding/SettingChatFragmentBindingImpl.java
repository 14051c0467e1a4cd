package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout setting_chat_fragment (root tag layout/setting_chat_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class SettingChatFragmentBindingImpl extends UnboundLayoutBinding {

    public SettingChatFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
