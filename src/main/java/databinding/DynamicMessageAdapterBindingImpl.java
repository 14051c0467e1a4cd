package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dynamic_message_adapter (root tag layout/dynamic_message_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class DynamicMessageAdapterBindingImpl extends UnboundLayoutBinding {

    public DynamicMessageAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
