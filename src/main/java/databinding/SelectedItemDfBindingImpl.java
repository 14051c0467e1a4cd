package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout selected_item_df (root tag layout/selected_item_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class SelectedItemDfBindingImpl extends UnboundLayoutBinding {

    public SelectedItemDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
