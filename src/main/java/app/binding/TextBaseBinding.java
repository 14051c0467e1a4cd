package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single label TextView. It is final and assigned only in this constructor.
 */
public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView labelText;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param labelText the view
     */
    public TextBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull TextView labelText) {
        super(dataBindingComponent, rootView, 0);
        this.labelText = labelText;
    }
}
