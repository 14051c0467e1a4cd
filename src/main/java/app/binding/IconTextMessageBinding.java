/*
 * Holds the views of a chat text message whose bubble carries an icon: the time label, the avatar,
 * the llContent bubble, its text and ivIcon. Each field is set once in the constructor and never
 * changes. The 0 given to the superclass means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Chat text message with an icon in the bubble (llContent holds the icon and the text).
 */
public abstract class IconTextMessageBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final RoundImageView ivHead;
    public final LinearLayout llContent;
    public final TextView tvContent;
    public final RoundImageView ivIcon;

    public IconTextMessageBinding(Object bindingComponent, View root, TextView tvTime, RoundImageView ivHead, LinearLayout llContent, TextView tvContent, RoundImageView ivIcon) {
        super(bindingComponent, root, 0);
        this.tvTime = tvTime;
        this.ivHead = ivHead;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.ivIcon = ivIcon;
    }
}
