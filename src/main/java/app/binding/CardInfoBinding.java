/*
 * Abstract binding for a card layout holding an icon, an image and three text views as final
 * fields. Subclasses such as ItemBinding find the views and pass them in constructor order, which
 * here matches the order the fields are assigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class CardInfoBinding extends ViewDataBinding {
    public final RoundImageView icon;
    public final ImageView image;
    public final TextView item;
    public final TextView subtitleText;
    public final TextView titleText;

    public CardInfoBinding(Object obj, View view, RoundImageView roundImageView, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.icon = roundImageView;
        this.image = imageView;
        this.item = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
    }
}
