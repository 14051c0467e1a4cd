package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout selected_item_adapter (root tag layout/selected_item_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class SelectedItemAdapterBindingImpl extends UnboundLayoutBinding {

    public SelectedItemAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
