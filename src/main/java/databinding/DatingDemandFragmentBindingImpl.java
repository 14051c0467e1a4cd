package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dating_demand_fragment (root tag layout/dating_demand_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class DatingDemandFragmentBindingImpl extends UnboundLayoutBinding {

    public DatingDemandFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
