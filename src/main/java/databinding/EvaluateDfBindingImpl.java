package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout evaluate_df (root tag layout/evaluate_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class EvaluateDfBindingImpl extends UnboundLayoutBinding {

    public EvaluateDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
