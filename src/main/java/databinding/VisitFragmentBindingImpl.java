package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout visit_fragment (root tag layout/visit_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class VisitFragmentBindingImpl extends UnboundLayoutBinding {

    public VisitFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
