package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Holds an image and a round avatar. Both fields are final and set once here, in argument order.
 */
public abstract class ScrollBaseBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final RoundImageView avatar;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param imageView the view
     * @param avatar the view
     */
    public ScrollBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull ImageView imageView,
                                    @NonNull RoundImageView avatar) {
        super(dataBindingComponent, rootView, 0);
        this.imageView = imageView;
        this.avatar = avatar;
    }
}
