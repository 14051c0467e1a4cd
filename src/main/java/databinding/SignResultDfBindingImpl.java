package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout sign_result_df (root tag layout/sign_result_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class SignResultDfBindingImpl extends UnboundLayoutBinding {

    public SignResultDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
