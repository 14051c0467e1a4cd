package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout video_discount_fragment (root tag layout/video_discount_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class VideoDiscountFragmentBindingImpl extends UnboundLayoutBinding {

    public VideoDiscountFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
