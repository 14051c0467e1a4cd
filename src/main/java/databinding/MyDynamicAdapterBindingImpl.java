package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout my_dynamic_adapter (root tag layout/my_dynamic_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class MyDynamicAdapterBindingImpl extends UnboundLayoutBinding {

    public MyDynamicAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
