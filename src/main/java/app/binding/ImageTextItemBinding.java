/*
 * Holds two ImageViews and a TextView, each under two names. title_text, left_icon and right_icon
 * are set after the camel-case fields and point to the same objects, so either name reaches the
 * same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleText;

    public final TextView title_text;

    public final ImageView left_icon;

    public final ImageView right_icon;

    public ImageTextItemBinding(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView;

        this.title_text = titleText;

        this.left_icon = leftIcon;

        this.right_icon = rightIcon;
    }
}
