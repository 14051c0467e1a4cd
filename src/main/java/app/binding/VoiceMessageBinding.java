package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.BubbleLayout;
import app.widget.RoundImageView;
import app.widget.VoicePlayView;

/**
 * Chat voice message row: avatar, voice bubble with its unread dot and send-status view, time label, read label and cash reward.
 */
public abstract class VoiceMessageBinding extends ViewDataBinding {
    public final TextView tvRead;
    public final ImageView ivUnread;
    public final VoicePlayView voiceView;
    public final BubbleLayout statusView;
    public final TextView tvTime;
    public final RoundImageView ivHead;
    public final LinearLayout contentLayout;
    public final TextView tvDiamond;

    public VoiceMessageBinding(Object bindingComponent, View root, TextView tvRead, ImageView ivUnread, VoicePlayView voiceView, BubbleLayout statusView, TextView tvTime, RoundImageView ivHead, LinearLayout contentLayout, TextView tvDiamond) {
        super(bindingComponent, root, 0);
        this.tvRead = tvRead;
        this.ivUnread = ivUnread;
        this.voiceView = voiceView;
        this.statusView = statusView;
        this.tvTime = tvTime;
        this.ivHead = ivHead;
        this.contentLayout = contentLayout;
        this.tvDiamond = tvDiamond;
    }
}
