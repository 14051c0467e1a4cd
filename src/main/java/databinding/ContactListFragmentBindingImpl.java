package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout contact_list_fragment (root tag layout/contact_list_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class ContactListFragmentBindingImpl extends UnboundLayoutBinding {

    public ContactListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
