package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one TextView. It is final and assigned only here.
 */
public abstract class TextOnlyBaseBinding extends ViewDataBinding {

    public final TextView textView;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param textView the view
     */
    public TextOnlyBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull TextView textView) {
        super(dataBindingComponent, rootView, 0);
        this.textView = textView;
    }
}
