package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout say_hello_df (root tag layout/say_hello_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class SayHelloDfBindingImpl extends UnboundLayoutBinding {

    public SayHelloDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
