/*
 * Holds one RoundImageView under avatarView, set once in the constructor, with 0 passed up for
 * observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class UserAvatarBinding extends ViewDataBinding {
    public final RoundImageView avatarView;

    public UserAvatarBinding(Object obj, View view, RoundImageView roundImageView) {
        super(obj, view, 0);
        this.avatarView = roundImageView;
    }
}
