package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single title TextView. It is final and set once, here.
 */
public abstract class TitleBaseBinding2 extends ViewDataBinding {

    public final TextView titleText;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param titleText the view
     */
    public TitleBaseBinding2(Object dataBindingComponent, View rootView,
                                    @NonNull TextView titleText) {
        super(dataBindingComponent, rootView, 0);
        this.titleText = titleText;
    }
}
