package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dynamic_wall_adapter (root tag layout/dynamic_wall_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class DynamicWallAdapterBindingImpl extends UnboundLayoutBinding {

    public DynamicWallAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
