package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout poster_adapter (root tag layout/poster_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class PosterAdapterBindingImpl extends UnboundLayoutBinding {

    public PosterAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
