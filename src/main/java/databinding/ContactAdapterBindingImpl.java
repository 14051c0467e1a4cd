package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout contact_adapter (root tag layout/contact_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ContactAdapterBindingImpl extends UnboundLayoutBinding {

    public ContactAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
