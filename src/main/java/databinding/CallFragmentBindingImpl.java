package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout call_fragment (root tag layout/call_fragment_0). Its views are bound when its screen
 * comes into the build (app.binding.ChatCallBinding2 is its binding; it waits until it passes the views its
 * base ProfileBinding3 gained).
 */
public class CallFragmentBindingImpl extends UnboundLayoutBinding {

    public CallFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
