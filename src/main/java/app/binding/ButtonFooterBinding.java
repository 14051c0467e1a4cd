/*
 * Abstract holder for four views of a footer-style layout, each filled once by a subclass
 * constructor and kept final; the 0 passed to ViewDataBinding means no observable fields are
 * watched.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ButtonFooterBinding extends ViewDataBinding {
    // views
    public final Button confirmButton;
    public final RoundImageView iconView;
    public final TextView titleView;
    public final TextView messageView;

    public ButtonFooterBinding(Object bindingComponent, View rootView, Button confirmButton, RoundImageView iconView, TextView titleView, TextView messageView) {
        super(bindingComponent, rootView, 0);
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
