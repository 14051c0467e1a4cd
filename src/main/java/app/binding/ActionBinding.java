/*
 * Base for a layout binding that exposes one RoundImageView as actionButton; the 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ActionBinding extends ViewDataBinding {
    // views
    public final RoundImageView actionButton;

    public ActionBinding(Object bindingComponent, View rootView, RoundImageView actionButton) {
        super(bindingComponent, rootView, 0);
        this.actionButton = actionButton;
    }
}
