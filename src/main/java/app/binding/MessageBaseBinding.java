package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.BubbleLayout;
import app.widget.MessageFooterView;
import app.widget.RoundImageView;

/**
 * Holds the views of a chat message row. Every field is final and filled by argument position from
 * the subclass.
 */
public abstract class MessageBaseBinding extends ViewDataBinding {

    public final BubbleLayout bubble;

    public final RoundImageView leftAvatar;

    public final RoundImageView rightAvatar;

    public final MessageFooterView footer;

    public final LinearLayout contentLayout;

    public final TextView timeText;

    public final TextView nameText;

    public final TextView statusText;

    public final TextView countText;

    /**
     * Typed as plain View, so a view of any kind can fill this slot.
     */
    public final View divider;

    public final TextView tvRead;
    public final TextView tvTime;
    public final RoundImageView ivHead;
    public final RoundImageView ivImage;
    public final TextView tvDiamond;
    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param bubble the view
     * @param leftAvatar the view
     * @param rightAvatar the view
     * @param footer the view
     * @param contentLayout the view
     * @param timeText the view
     * @param nameText the view
     * @param statusText the view
     * @param countText the view
     * @param divider the view
     */
    public MessageBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull BubbleLayout bubble,
                                    @NonNull RoundImageView leftAvatar,
                                    @NonNull RoundImageView rightAvatar,
                                    @NonNull MessageFooterView footer,
                                    @NonNull LinearLayout contentLayout,
                                    @NonNull TextView timeText,
                                    @NonNull TextView nameText,
                                    @NonNull TextView statusText,
                                    @NonNull TextView countText,
                                    @NonNull View divider) {
        // All parameters are @NonNull. Several share the TextView or RoundImageView type, so
        // swapping two of them in a subclass call compiles and binds the wrong view.
        super(dataBindingComponent, rootView, 0);
        this.bubble = bubble;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.footer = footer;
        this.contentLayout = contentLayout;
        // Parameters come in the generated (alphabetical) order of the layout's ids: the upload
        // percent label before the cash reward, read and time labels, so the timeText parameter is
        // the percent label (countText) and the countText parameter the time label.
        this.timeText = countText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.countText = timeText;
        this.divider = divider;
        this.tvRead = statusText;
        this.tvTime = countText;
        this.ivHead = leftAvatar;
        this.ivImage = rightAvatar;
        this.tvDiamond = nameText;
    }
}
