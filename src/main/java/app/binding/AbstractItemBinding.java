/*
 * Abstract binding exposing a RoundImageView and a TextView as final fields set once by the
 * constructor; ItemBindingImpl fills them from its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class AbstractItemBinding extends ViewDataBinding {

    public AbstractItemBinding(Object bindingComponent, View root, RoundImageView item, TextView title) {
        super(bindingComponent, root, 0);
        this.item = item;
        this.title = title;
    }
    public final RoundImageView item;
    public final TextView title;
}
