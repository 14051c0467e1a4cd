package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout task_fragment (root tag layout/task_fragment_0). Its views are bound when its screen
 * comes into the build.
 */
public class TaskFragmentBindingImpl extends UnboundLayoutBinding {

    public TaskFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
