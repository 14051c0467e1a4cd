package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Holds the avatar and the message text of a gift message. Both are final and assigned only here,
 * in argument order.
 */
public abstract class GiftMessageBaseBinding extends ViewDataBinding {

    public final RoundImageView avatar;

    public final TextView messageText;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param avatar the view
     * @param messageText the view
     */
    public GiftMessageBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull RoundImageView avatar,
                                    @NonNull TextView messageText) {
        super(dataBindingComponent, rootView, 0);
        this.avatar = avatar;
        this.messageText = messageText;
    }
}
