package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout voice_discount_adapter (root tag layout/voice_discount_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class VoiceDiscountAdapterBindingImpl extends UnboundLayoutBinding {

    public VoiceDiscountAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
