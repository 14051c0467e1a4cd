package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dynamic_tip_df (root tag layout/dynamic_tip_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class DynamicTipDfBindingImpl extends UnboundLayoutBinding {

    public DynamicTipDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
