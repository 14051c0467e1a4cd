/*
 * Abstract binding keeping a RoundImageView and a TextView, set once from the constructor, with no
 * observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class TitledBinding extends ViewDataBinding {
    // views
    public final RoundImageView imageView;
    public final TextView labelView;

    public TitledBinding(Object bindingComponent, View rootView, RoundImageView phoneView, TextView labelView) {
        super(bindingComponent, rootView, 0);
        // The phoneView argument is stored as imageView.
        this.imageView = phoneView;
        this.labelView = labelView;
    }
}
