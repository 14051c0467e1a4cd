/*
 * Abstract holder for a RoundImageView and two TextViews, stored from the constructor arguments in
 * the same order, with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class NameContentBinding extends ViewDataBinding {
    // views
    public final RoundImageView avatarButton;
    public final TextView nameView;
    public final TextView contentView;

    /**
     * Each argument is stored by position, so the subclass decides which layout view becomes
     * nameView and which becomes contentView.
     */
    public NameContentBinding(Object bindingComponent, View rootView, RoundImageView avatarButton, TextView nameView, TextView contentView) {
        super(bindingComponent, rootView, 0);
        this.avatarButton = avatarButton;
        this.nameView = nameView;
        this.contentView = contentView;
    }
}
