/*
 * Keeps an ImageView and a RoundImageView from one layout as final fields for a subclass to
 * supply, and declares no observed local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    public final ImageView iconView;
    public final RoundImageView contentLayout;

    public ImageCardBinding2(Object bindingComponent, View view, ImageView iconView, RoundImageView contentLayout) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }
}
