package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding that holds its root only (SimpleRootBindingImpl); it takes the root first and
 * the component second.
 */
public abstract class HeaderBaseBinding extends ViewDataBinding {

    public HeaderBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
