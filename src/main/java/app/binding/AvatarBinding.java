/*
 * Abstract binding for an avatar layout that keeps its NetworkImageView and ImageView as final
 * fields, set once by subclass constructors with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;

public abstract class AvatarBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final NetworkImageView avatarView;

    public AvatarBinding(Object obj, View view, NetworkImageView networkImageView, ImageView imageView) {
        super(obj, view, 0);
        this.avatarView = networkImageView;
        this.avatarImage = imageView;
    }
}
