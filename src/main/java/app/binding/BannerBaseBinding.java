package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

/**
 * Holds the Banner view. It is final and set once, here.
 */
public abstract class BannerBaseBinding extends ViewDataBinding {

    public final Banner banner;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param banner the view
     */
    public BannerBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull Banner banner) {
        super(dataBindingComponent, rootView, 0);
        this.banner = banner;
    }
}
