package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dynamic_detail_fragment (root tag layout/dynamic_detail_fragment_0). Its views are bound when its screen
 * comes into the build (app.binding.ItemDetailBinding is its binding; it waits for app.widget.PagerNestedScrollLayout and widget.VideoCoverLayout).
 */
public class DynamicDetailFragmentBindingImpl extends UnboundLayoutBinding {

    public DynamicDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
