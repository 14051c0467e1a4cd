package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout today_together_adapter (root tag layout/today_together_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class TodayTogetherAdapterBindingImpl extends UnboundLayoutBinding {

    public TodayTogetherAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
