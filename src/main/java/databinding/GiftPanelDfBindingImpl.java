package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout gift_panel_df (root tag layout/gift_panel_df_0). Its views are bound when its screen
 * comes into the build (app.binding.MainTabsBinding is its binding; it waits until it passes the views its
 * base TabPagerBinding gained).
 */
public class GiftPanelDfBindingImpl extends UnboundLayoutBinding {

    public GiftPanelDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
