package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout free_video_adapter (root tag layout/free_video_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class FreeVideoAdapterBindingImpl extends UnboundLayoutBinding {

    public FreeVideoAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
