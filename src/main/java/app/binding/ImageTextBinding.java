/*
 * Abstract base that holds an ImageView and a TextView for a generated binding. Both are set once
 * by the subclass constructor and are final afterwards, and the 0 passed upward means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public ImageTextBinding(Object _bindingComponent, View _root
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }

}
