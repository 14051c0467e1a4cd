package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout share_df (root tag layout/share_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class ShareDfBindingImpl extends UnboundLayoutBinding {

    public ShareDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
