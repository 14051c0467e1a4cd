/*
 * Abstract binding that holds three divider views from its layout, top, middle and bottom; it
 * binds no data and observes no fields, as the 0 passed to the superclass states.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TripleDividerBinding extends ViewDataBinding {

    public final View bottomDivider;

    public final View middleDivider;

    public final View topDivider;

    public TripleDividerBinding(Object bindingComponent, View root, View topDivider, View middleDivider,
                                View bottomDivider) {
        super(bindingComponent, root, 0);
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }
}
