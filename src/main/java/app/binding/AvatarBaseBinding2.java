/*
 * Holds an avatar layout's plain image view and round image view for subclasses to fill in. The 0
 * passed to the ViewDataBinding constructor registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class AvatarBaseBinding2 extends ViewDataBinding {



public AvatarBaseBinding2(Object component, View root, ImageView avatarImage, RoundImageView avatarView
    ) {

        super(component, root, 0);
        this.avatarImage = avatarImage;
        this.avatarView = avatarView;
    }
    public final ImageView avatarImage;
    public final RoundImageView avatarView;

}
