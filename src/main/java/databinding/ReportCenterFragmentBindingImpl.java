package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout report_center_fragment (root tag layout/report_center_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class ReportCenterFragmentBindingImpl extends UnboundLayoutBinding {

    public ReportCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
