/*
 * Abstract holder for twelve views of a profile header: five ImageViews, four RoundImageViews, two
 * TextViews and a BadgeView. Each is stored once from the constructor argument in the same
 * position. The 0 given to ViewDataBinding means no observable fields are watched, so the views
 * change only when code uses them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    // views
    public final ImageView coverImage;
    public final RoundImageView followButton;
    public final RoundImageView chatButton;
    public final RoundImageView giftButton;
    public final RoundImageView shareButton;
    public final ImageView vipIcon;
    public final ImageView levelIcon;
    public final ImageView onlineIcon;
    public final ImageView genderIcon;
    public final TextView nameView;
    public final TextView ageView;
    public final BadgeView vipLevelLayout;

    /**
     * The twelve view arguments follow the root in field order. Most parameters share a type with
     * others, so a swapped pair of the same type still compiles and lands in the wrong fields.
     */
    public ProfileHeaderBinding(Object bindingComponent, View rootView, ImageView coverImage, RoundImageView followButton, RoundImageView chatButton, RoundImageView giftButton, RoundImageView shareButton, ImageView vipIcon, ImageView levelIcon, ImageView onlineIcon, ImageView genderIcon, TextView nameView, TextView ageView, BadgeView vipLevelLayout) {
        super(bindingComponent, rootView, 0);
        this.coverImage = coverImage;
        this.followButton = followButton;
        this.chatButton = chatButton;
        this.giftButton = giftButton;
        this.shareButton = shareButton;
        this.vipIcon = vipIcon;
        this.levelIcon = levelIcon;
        this.onlineIcon = onlineIcon;
        this.genderIcon = genderIcon;
        this.nameView = nameView;
        this.ageView = ageView;
        this.vipLevelLayout = vipLevelLayout;
    }
}
