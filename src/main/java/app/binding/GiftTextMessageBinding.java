/*
 * Holds the views of a chat gift message row for the adapter that fills it: the time and tvRead
 * labels, the sender's avatar, the llContent bubble with its text, and the gift picture with the
 * tvDiamond label. The constructor stores each view once. Passing 0 to the superclass means the
 * binding watches no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Chat gift message with a text line next to the gift icon.
 */
public abstract class GiftTextMessageBinding extends ViewDataBinding {
    public final TextView tvRead;
    public final TextView tvTime;
    public final RoundImageView ivHead;
    public final LinearLayout llContent;
    public final TextView tvContent;
    public final RoundImageView ivGift;
    public final TextView tvDiamond;

    public GiftTextMessageBinding(Object bindingComponent, View root, TextView tvRead, TextView tvTime, RoundImageView ivHead, LinearLayout llContent, TextView tvContent, RoundImageView ivGift, TextView tvDiamond) {
        super(bindingComponent, root, 0);
        this.tvRead = tvRead;
        this.tvTime = tvTime;
        this.ivHead = ivHead;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.ivGift = ivGift;
        this.tvDiamond = tvDiamond;
    }
}
