package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout voice_discount_fragment (root tag layout/voice_discount_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class VoiceDiscountFragmentBindingImpl extends UnboundLayoutBinding {

    public VoiceDiscountFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
