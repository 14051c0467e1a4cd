/*
 * Holds a stats layout's count, total and label texts and a divider for subclasses. No observable
 * fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBaseBinding extends ViewDataBinding {



public StatsBaseBinding(Object component, View root, TextView countText, TextView totalText, TextView labelText, View divider
    ) {

        super(component, root, 0);
        this.countText = countText;
        this.totalText = totalText;
        this.labelText = labelText;
        this.divider = divider;
    }
    public final TextView countText;
    public final TextView totalText;
    public final TextView labelText;
    public final View divider;

}
