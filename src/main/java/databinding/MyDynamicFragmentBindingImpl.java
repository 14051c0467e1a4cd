package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout my_dynamic_fragment (root tag layout/my_dynamic_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class MyDynamicFragmentBindingImpl extends UnboundLayoutBinding {

    public MyDynamicFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
