/*
 * Base for bindings that keep one TextView, stored once in labelText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView labelText;

    public SingleTextBinding(Object bindingComponent, View root, TextView labelText) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        this.labelText = labelText;
    }
}
