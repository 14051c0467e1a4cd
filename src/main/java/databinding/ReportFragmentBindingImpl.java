package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout report_fragment (root tag layout/report_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class ReportFragmentBindingImpl extends UnboundLayoutBinding {

    public ReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
