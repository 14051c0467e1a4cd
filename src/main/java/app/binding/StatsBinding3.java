/*
 * Abstract binding base keeping four text views, count, label, name and see, in final fields set
 * once from the constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding3 extends ViewDataBinding {
    public final TextView count;
    public final TextView label;
    public final TextView name;
    public final TextView see;

    public StatsBinding3(Object _bindingComponent, View _root
            , TextView count, TextView label, TextView name, TextView see) {
        // No local observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.count = count;
        this.label = label;
        this.name = name;
        this.see = see;
    }

}
