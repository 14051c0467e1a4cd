package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout edit_label_fragment (root tag layout/edit_label_fragment_0). Its views are bound when its screen
 * comes into the build (app.binding.ScrollFrameBinding is its binding; it waits until it passes the views its
 * base ScrollContentBinding gained).
 */
public class EditLabelFragmentBindingImpl extends UnboundLayoutBinding {

    public EditLabelFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
