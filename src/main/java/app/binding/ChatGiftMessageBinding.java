/*
 * Typed view handles for a chat gift message row, set once by a subclass that finds the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Chat gift message: gift icon and text in the bubble, time label, read label and cash reward.
 */
public abstract class ChatGiftMessageBinding extends ViewDataBinding {
    public final TextView tvRead;
    public final TextView tvTime;
    public final RoundImageView ivHead;
    public final LinearLayout contentLayout;
    public final RoundImageView ivGift;
    public final TextView tvContent;
    public final TextView tvDiamond;

    /**
     * Order matters: tvRead and tvTime share a type, as do ivHead and ivGift, so a swapped
     * argument compiles and misplaces text or images.
     */
    public ChatGiftMessageBinding(Object bindingComponent, View root, TextView tvRead, TextView tvTime, RoundImageView ivHead, LinearLayout contentLayout, RoundImageView ivGift, TextView tvContent, TextView tvDiamond) {
        // 0 observed fields: this binding reacts to no data changes.
        super(bindingComponent, root, 0);
        this.tvRead = tvRead;
        this.tvTime = tvTime;
        this.ivHead = ivHead;
        this.contentLayout = contentLayout;
        this.ivGift = ivGift;
        this.tvContent = tvContent;
        this.tvDiamond = tvDiamond;
    }
}
