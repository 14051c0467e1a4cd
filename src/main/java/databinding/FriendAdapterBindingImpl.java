package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout friend_adapter (root tag layout/friend_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class FriendAdapterBindingImpl extends UnboundLayoutBinding {

    public FriendAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
