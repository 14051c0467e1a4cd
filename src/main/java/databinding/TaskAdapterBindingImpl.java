package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout task_adapter (root tag layout/task_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class TaskAdapterBindingImpl extends UnboundLayoutBinding {

    public TaskAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
