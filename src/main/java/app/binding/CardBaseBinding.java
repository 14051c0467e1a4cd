/*
 * Holds a card layout's root, cover image, round avatar and three text views (title, subtitle,
 * date). Subclasses fill them in, and passing 0 to ViewDataBinding registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class CardBaseBinding extends ViewDataBinding {



/**
 * The arguments must arrive in this exact order; the constructor does nothing beyond copying them
 * into the final fields.
 */
public CardBaseBinding(Object component, View root, ConstraintLayout rootLayout, ImageView coverImage, RoundImageView avatarView, TextView titleText, TextView subtitleText, TextView dateText
    ) {

        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }
    public final ConstraintLayout rootLayout;
    public final ImageView coverImage;
    public final RoundImageView avatarView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;

}
