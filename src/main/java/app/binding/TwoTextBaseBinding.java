/*
 * Holds two text views and a separator for subclasses. The 0 passed to ViewDataBinding registers
 * no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {



public TwoTextBaseBinding(Object component, View root, TextView primaryText, TextView secondaryText, View separator
    ) {

        super(component, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.separator = separator;
    }
    public final TextView primaryText;
    public final TextView secondaryText;
    public final View separator;

}
