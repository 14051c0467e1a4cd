package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout poster_df (root tag layout/poster_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class PosterDfBindingImpl extends UnboundLayoutBinding {

    public PosterDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
