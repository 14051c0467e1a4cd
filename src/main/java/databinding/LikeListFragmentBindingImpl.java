package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout like_list_fragment (root tag layout/like_list_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class LikeListFragmentBindingImpl extends UnboundLayoutBinding {

    public LikeListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
