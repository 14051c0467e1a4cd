package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout image_layout (root tag layout/image_layout_0). Its views are bound when its screen
 * comes into the build.
 */
public class ImageLayoutBindingImpl extends UnboundLayoutBinding {

    public ImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
