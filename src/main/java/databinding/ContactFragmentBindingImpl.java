package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout contact_fragment (root tag layout/contact_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class ContactFragmentBindingImpl extends UnboundLayoutBinding {

    public ContactFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
