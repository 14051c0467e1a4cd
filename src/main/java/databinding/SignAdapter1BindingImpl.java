package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout sign_adapter1 (root tag layout/sign_adapter1_0). Its views are bound when its screen
 * comes into the build.
 */
public class SignAdapter1BindingImpl extends UnboundLayoutBinding {

    public SignAdapter1BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
