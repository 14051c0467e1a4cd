package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

/**
 * Holds the views of a profile row. Every field is final and set only in this constructor, and the
 * subclass decides by argument position which view lands in which field.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public final RoundImageView avatar;

    public final ImageView levelIcon;

    public final ImageView badgeImage;

    public final ImageView onlineIcon;

    public final ImageView genderIcon;

    public final TextView nameText;

    public final TextView ageText;

    public final TextView signatureText;

    public final BadgeView vipLayout;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param avatarImage the view
     * @param avatar the view
     * @param levelIcon the view
     * @param badgeImage the view
     * @param onlineIcon the view
     * @param genderIcon the view
     * @param nameText the view
     * @param ageText the view
     * @param signatureText the view
     * @param vipLayout the view
     */
    public ProfileBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull ImageView avatarImage,
                                    @NonNull RoundImageView avatar,
                                    @NonNull ImageView levelIcon,
                                    @NonNull ImageView badgeImage,
                                    @NonNull ImageView onlineIcon,
                                    @NonNull ImageView genderIcon,
                                    @NonNull TextView nameText,
                                    @NonNull TextView ageText,
                                    @NonNull TextView signatureText,
                                    @NonNull BadgeView vipLayout) {
        // Every view parameter is @NonNull, so a subclass must supply all ten. Reordering two
        // arguments of the same type still compiles and silently swaps the fields.
        super(dataBindingComponent, rootView, 0);
        this.avatarImage = avatarImage;
        this.avatar = avatar;
        this.levelIcon = levelIcon;
        this.badgeImage = badgeImage;
        this.onlineIcon = onlineIcon;
        this.genderIcon = genderIcon;
        this.nameText = nameText;
        this.ageText = ageText;
        this.signatureText = signatureText;
        this.vipLayout = vipLayout;
    }
}
