package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cancel_account_fragment1 (root tag layout/cancel_account_fragment1_0). Its views are bound when its screen
 * comes into the build (app.binding.SettingsFormBinding is its binding; it waits until it passes the views its
 * base ScrollFormBinding gained).
 */
public class CancelAccountFragment1BindingImpl extends UnboundLayoutBinding {

    public CancelAccountFragment1BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
