package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout hot_banner (root tag layout/hot_banner_0). Its views are bound when its screen
 * comes into the build.
 */
public class HotBannerBindingImpl extends UnboundLayoutBinding {

    public HotBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
