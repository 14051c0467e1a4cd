/*
 * Abstract binding for a stats panel: a Group, four RoundImageView items, an image, a divider view
 * and four text views, stored as final fields. ReportBinding supplies them from its mapped slots,
 * so subclasses must follow the constructor's parameter order rather than the layout order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class StatsPanelBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView imageView;
    public final RoundImageView itemFour;
    public final RoundImageView itemOne;
    public final RoundImageView itemThree;
    public final RoundImageView itemTwo;
    public final TextView titleText;
    public final Group statsGroup;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;

    /**
     * The four RoundImageView arguments fill itemOne to itemFour in order, and the four TextViews
     * fill titleText, subtitleText, valueText and labelText in order.
     */
    public StatsPanelBinding(Object obj, View view, Group group, RoundImageView roundImageView, RoundImageView roundImageView2, RoundImageView roundImageView3, RoundImageView roundImageView4, ImageView imageView, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.itemOne = roundImageView;
        this.itemTwo = roundImageView2;
        this.itemThree = roundImageView3;
        this.itemFour = roundImageView4;
        this.imageView = imageView;
        this.divider = view2;
        this.statsGroup = group;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.labelText = textView4;
    }
}
