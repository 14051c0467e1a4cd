package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout mobile_login_fragment (root tag layout/mobile_login_fragment_0). Its views are bound when its screen
 * comes into the build (app.binding.ReportDetailBindingImpl is its binding; it waits until it passes the views its
 * base FormBaseBinding gained).
 */
public class MobileLoginFragmentBindingImpl extends UnboundLayoutBinding {

    public MobileLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
