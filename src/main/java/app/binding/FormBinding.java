/*
 * Abstract holder for five views: two RoundImageViews, a LinearLayout, an HtmlTextView and a
 * TextView. Each is set once from the constructor arguments, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.HtmlTextView;
import app.widget.RoundImageView;

public abstract class FormBinding extends ViewDataBinding {
    public final RoundImageView leftIcon;
    public final RoundImageView rightIcon;
    public final LinearLayout container;
    public final HtmlTextView middleView;
    public final TextView titleView;

    public FormBinding(Object bindingComponent, View rootView, RoundImageView leftIcon, RoundImageView rightIcon, LinearLayout container, HtmlTextView messageView, TextView titleView) {
        super(bindingComponent, rootView, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        // The messageView argument is stored under the name middleView.
        this.middleView = messageView;
        this.titleView = titleView;
    }
}
