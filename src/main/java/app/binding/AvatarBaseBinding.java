package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Holds one round avatar view. It is final and set once, here.
 */
public abstract class AvatarBaseBinding extends ViewDataBinding {

    public final RoundImageView avatar;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param avatar the view
     */
    public AvatarBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull RoundImageView avatar) {
        super(dataBindingComponent, rootView, 0);
        this.avatar = avatar;
    }
}
