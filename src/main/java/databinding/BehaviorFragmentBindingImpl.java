package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout behavior_fragment (root tag layout/behavior_fragment_0). Its views are bound when its screen
 * comes into the build (app.binding.RecyclerPanelBinding is its binding; it waits until it passes the views its
 * base RecyclerBinding2 gained).
 */
public class BehaviorFragmentBindingImpl extends UnboundLayoutBinding {

    public BehaviorFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
