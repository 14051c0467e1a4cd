/*
 * Holds the views of a chat message row that offers quick replies: the time label, the text, the
 * avatar, and the clReplies container with the Flow that arranges the reply texts.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Chat message followed by the quick-reply texts, laid out by a Flow in clReplies.
 */
public abstract class QuickReplyBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final TextView tvContent;
    public final RoundImageView ivHead;
    /**
     * A Flow positions only views of its own ConstraintLayout whose ids it references. Each reply
     * view added must therefore be a child of clReplies and be listed in flowReplies.
     */
    public final Flow flowReplies;
    public final ConstraintLayout clReplies;

    public QuickReplyBinding(Object bindingComponent, View root, TextView tvTime, TextView tvContent, RoundImageView ivHead, Flow flowReplies, ConstraintLayout clReplies) {
        super(bindingComponent, root, 0);
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.ivHead = ivHead;
        this.flowReplies = flowReplies;
        this.clReplies = clReplies;
    }
}
