/*
 * Abstract binding holding a Flow helper, a RoundImageView, a ConstraintLayout group and two
 * TextViews as final fields, copied once from the constructor arguments, with no observable fields
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class AbstractStatusBinding extends ViewDataBinding {

    public AbstractStatusBinding(Object bindingComponent, View root, Flow viewGroup, RoundImageView item,
                                 ConstraintLayout group, TextView title, TextView subtitle) {
        super(bindingComponent, root, 0);
        // Each field takes the argument of the same name, so the order of these assignments has no
        // effect.
        this.viewGroup = viewGroup;
        this.item = item;
        this.title = title;
        this.group = group;
        this.subtitle = subtitle;
    }

    public final ConstraintLayout group;
    public final TextView title;
    public final TextView subtitle;
    public final Flow viewGroup;
    public final RoundImageView item;

}
