/*
 * Abstract binding for a footer layout that keeps a NetworkImageView icon and a text label as
 * final fields set by subclass constructors.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;

public abstract class FooterBinding extends ViewDataBinding {
    public final NetworkImageView iconView;
    public final TextView labelText;

    public FooterBinding(Object obj, View view, NetworkImageView networkImageView, TextView textView) {
        super(obj, view, 0);
        this.iconView = networkImageView;
        this.labelText = textView;
    }
}
