/*
 * Holds the views of a chat text message with links and an optional picture: the time label, the
 * avatar, the llContent bubble, its tvContent text that carries the highlighted links, and
 * ivImage. Fields are set once, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Chat text message with highlighted links and an optional picture.
 */
public abstract class RichTextMessageBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final RoundImageView ivHead;
    public final LinearLayout llContent;
    public final TextView tvContent;
    public final RoundImageView ivImage;

    public RichTextMessageBinding(Object bindingComponent, View root, TextView tvTime, RoundImageView ivHead, LinearLayout llContent, TextView tvContent, RoundImageView ivImage) {
        super(bindingComponent, root, 0);
        this.tvTime = tvTime;
        this.ivHead = ivHead;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.ivImage = ivImage;
    }
}
