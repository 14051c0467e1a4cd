package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout skin_beauty_df (root tag layout/skin_beauty_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class SkinBeautyDfBindingImpl extends UnboundLayoutBinding {

    public SkinBeautyDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
