/*
 * Abstract view holder with two rounded image views, a ConstraintLayout and four text views taken
 * from an inflated layout. The constructor stores each argument in the matching field and watches
 * no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class DetailBinding extends ViewDataBinding {

    public final RoundImageView firstButton;
    public final RoundImageView secondButton;
    public final ConstraintLayout infoLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public DetailBinding(Object _bindingComponent, View _root, RoundImageView firstButton, RoundImageView secondButton, ConstraintLayout infoLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        // Passing 0 registers no observable fields. The assignments below follow the parameter
        // order one to one.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.infoLayout = infoLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
