package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout video_discount_adapter (root tag layout/video_discount_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class VideoDiscountAdapterBindingImpl extends UnboundLayoutBinding {

    public VideoDiscountAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
