package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout say_hello_adapter (root tag layout/say_hello_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class SayHelloAdapterBindingImpl extends UnboundLayoutBinding {

    public SayHelloAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
