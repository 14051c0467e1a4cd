/*
 * Base for bindings that keep two text views, a title and a message, each stored once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Title comes before message, so subclasses pass them in that order.
     */
    public TwoTextBinding(Object bindingComponent, View root, TextView titleText, TextView messageText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
