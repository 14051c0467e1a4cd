package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout report_list_adapter (root tag layout/report_list_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class ReportListAdapterBindingImpl extends UnboundLayoutBinding {

    public ReportListAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
