/*
 * Abstract binding that keeps one RoundImageView, passed in as imageView and stored as iconView;
 * no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class IconBinding extends ViewDataBinding {
    // views
    public final RoundImageView iconView;

    public IconBinding(Object bindingComponent, View rootView, RoundImageView imageView) {
        super(bindingComponent, rootView, 0);
        this.iconView = imageView;
    }
}
