package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout video_discount_explain_df (root tag layout/video_discount_explain_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class VideoDiscountExplainDfBindingImpl extends UnboundLayoutBinding {

    public VideoDiscountExplainDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
