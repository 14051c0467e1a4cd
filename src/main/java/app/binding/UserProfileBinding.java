/*
 * Holds a RoundImageView, four ImageViews, three TextViews and a BadgeView, each stored once in
 * constructor order. The ImageViews are positional, so imageView1 through imageView4 take the
 * second through fifth arguments, and subclasses must keep that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public abstract class UserProfileBinding extends ViewDataBinding {
    public final RoundImageView avatarView;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final TextView nameText;

    public final TextView subtitleText;

    public final TextView badgeText;

    public final BadgeView statsView;
    public UserProfileBinding(Object obj, View view, RoundImageView roundImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, BadgeView badgeView) {
        super(obj, view, 0);
        this.avatarView = roundImageView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.nameText = textView;
        this.subtitleText = textView2;
        this.badgeText = textView3;
        this.statsView = badgeView;
    }
}
