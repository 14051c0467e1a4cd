/*
 * Abstract binding that holds only the root view and tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyBinding extends ViewDataBinding {

    public AbstractEmptyBinding(Object bindingComponent, View root){
        super(bindingComponent, root, 0);
    }
}
