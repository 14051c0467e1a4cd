/*
 * Holds a RoundImageView and a TextView, set once by the constructor in that order, with 0 passed
 * up as no fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class UserTextBinding extends ViewDataBinding {
    public final RoundImageView avatarView;

    public final TextView nameText;

    public UserTextBinding(Object obj, View view, RoundImageView roundImageView, TextView textView) {
        super(obj, view, 0);
        this.avatarView = roundImageView;
        this.nameText = textView;
    }
}
