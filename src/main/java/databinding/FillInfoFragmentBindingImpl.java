package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fill_info_fragment (root tag layout/fill_info_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class FillInfoFragmentBindingImpl extends UnboundLayoutBinding {

    public FillInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
