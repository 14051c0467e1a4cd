/*
 * Holds two RoundImageViews and four TextViews as final fields, assigned in constructor order.
 * userNameView takes the first RoundImageView argument, and subclasses must pass views in exactly
 * this order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class UserCardBinding extends ViewDataBinding {
    public final RoundImageView userNameView;

    public final RoundImageView avatarView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final TextView timeText;

    public UserCardBinding(Object obj, View view, RoundImageView roundImageView, RoundImageView roundImageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.userNameView = roundImageView;
        this.avatarView = roundImageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.countText = textView3;
        this.timeText = textView4;
    }
}
