package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout visit_list_fragment (root tag layout/visit_list_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class VisitListFragmentBindingImpl extends UnboundLayoutBinding {

    public VisitListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
