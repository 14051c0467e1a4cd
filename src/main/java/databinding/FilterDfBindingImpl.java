package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout filter_df (root tag layout/filter_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class FilterDfBindingImpl extends UnboundLayoutBinding {

    public FilterDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
