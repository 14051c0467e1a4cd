package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout sign_adapter (root tag layout/sign_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class SignAdapterBindingImpl extends UnboundLayoutBinding {

    public SignAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
