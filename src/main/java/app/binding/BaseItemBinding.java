/*
 * Abstract view holder that stores a rounded image view and a text view from an inflated layout as
 * final fields, and watches no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final RoundImageView titleView;
    public final TextView subtitleView;

    public BaseItemBinding(Object _bindingComponent, View _root, RoundImageView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
