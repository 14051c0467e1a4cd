package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout like_list_adapter (root tag layout/like_list_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class LikeListAdapterBindingImpl extends UnboundLayoutBinding {

    public LikeListAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
