/*
 * Holds a button-pair layout's root, two FlowLayout buttons and a message text for subclasses; no
 * observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.FlowLayout;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {



/**
 * Each argument is stored in the field of the same role; the buttons are FlowLayout instances
 * rather than Button views.
 */
public ButtonPairBaseBinding(Object component, View root, ConstraintLayout rootLayout, FlowLayout leftButton, FlowLayout rightButton, TextView messageText
    ) {

        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageText = messageText;
    }
    public final ConstraintLayout rootLayout;
    public final FlowLayout leftButton;
    public final FlowLayout rightButton;
    public final TextView messageText;

}
