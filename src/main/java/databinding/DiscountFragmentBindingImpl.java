package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout discount_fragment (root tag layout/discount_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class DiscountFragmentBindingImpl extends UnboundLayoutBinding {

    public DiscountFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
