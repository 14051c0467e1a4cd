package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dating_demand_adapter (root tag layout/dating_demand_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class DatingDemandAdapterBindingImpl extends UnboundLayoutBinding {

    public DatingDemandAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
