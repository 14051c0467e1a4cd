package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout recognition_df (root tag layout/recognition_df_0). Its views are bound when its screen
 * comes into the build.
 */
public class RecognitionDfBindingImpl extends UnboundLayoutBinding {

    public RecognitionDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
