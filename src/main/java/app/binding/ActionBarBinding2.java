/*
 * Holds final references to six views of one layout (a round image, a button, a divider and two
 * text views), plus a mutable click listener whose setter is abstract and left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ActionBarBinding2 extends ViewDataBinding {
    public final RoundImageView actionView;
    public final Button actionButton;
    public View.OnClickListener clickListener;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView titleText;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * The argument order differs from the field order: titleText comes before subtitleText, and
     * actionButton comes last.
     */
    public ActionBarBinding2(Object bindingComponent, View root, View dividerView, RoundImageView actionView, TextView titleText, TextView subtitleText, Button actionButton) {
        // Zero local fields are registered for observation, so the base class watches nothing
        // here.
        super(bindingComponent, root, 0);
        this.dividerView = dividerView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }
}
