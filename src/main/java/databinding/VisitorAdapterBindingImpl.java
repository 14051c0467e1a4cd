package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout visitor_adapter (root tag layout/visitor_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class VisitorAdapterBindingImpl extends UnboundLayoutBinding {

    public VisitorAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
