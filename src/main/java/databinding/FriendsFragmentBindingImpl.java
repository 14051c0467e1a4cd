package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout friends_fragment (root tag layout/friends_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class FriendsFragmentBindingImpl extends UnboundLayoutBinding {

    public FriendsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
