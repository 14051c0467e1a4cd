package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class StatsPanelBinding2 extends ChatGiftMessageBinding {
    public final LinearLayout container;
    public final RoundImageView leftValue;
    public final RoundImageView rightValue;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    /**
     * The argument order is left value, right value, container, then labels one to four. The
     * container comes third even though it is declared first.
     */
    public StatsPanelBinding2(Object bindingComponent, View root, RoundImageView leftValue, RoundImageView rightValue,
                              LinearLayout container, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        // The chat's gift message (MessageAdapter2 casts to ChatGiftMessageBinding): label three is the read
        // label, four the time, the right value the head, the left one the gift icon, two its text, one the cash reward.
        super(bindingComponent, root, labelThree, labelFour, rightValue, container, leftValue, labelTwo, labelOne);
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.container = container;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
