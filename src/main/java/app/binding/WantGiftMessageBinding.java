package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Chat message asking for a gift: gift icon, price, text and the send-gift button.
 */
public abstract class WantGiftMessageBinding extends ViewDataBinding {
    public final TextView tvRead;
    public final TextView tvTime;
    public final RoundImageView ivHead;
    public final LinearLayout llContent;
    public final TextView tvContent;
    public final RoundImageView ivGift;
    public final TextView tvPrice;
    public final TextView btnSend;

    public WantGiftMessageBinding(Object bindingComponent, View root, TextView tvRead, TextView tvTime, RoundImageView ivHead, LinearLayout llContent, TextView tvContent, RoundImageView ivGift, TextView tvPrice, TextView btnSend) {
        super(bindingComponent, root, 0);
        this.tvRead = tvRead;
        this.tvTime = tvTime;
        this.ivHead = ivHead;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.ivGift = ivGift;
        this.tvPrice = tvPrice;
        this.btnSend = btnSend;
    }
}
