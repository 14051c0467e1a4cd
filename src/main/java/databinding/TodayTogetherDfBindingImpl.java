package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout today_together_df (root tag layout/today_together_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class TodayTogetherDfBindingImpl extends UnboundLayoutBinding {

    public TodayTogetherDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
