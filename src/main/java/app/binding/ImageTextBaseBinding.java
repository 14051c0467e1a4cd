/*
 * Holds an icon image and a label text for subclasses; no observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {



public ImageTextBaseBinding(Object component, View root, ImageView iconImage, TextView labelText
    ) {

        super(component, root, 0);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    public final ImageView iconImage;
    public final TextView labelText;

}
