/*
 * Abstract base that holds an ImageView and a RoundImageView for a generated binding. The subclass
 * constructor supplies both references, and the superclass call tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ImageStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RoundImageView statusView;

    public ImageStatusBinding(Object _bindingComponent, View _root
        , ImageView iconView
        , RoundImageView statusView
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.statusView = statusView;
    }

}
