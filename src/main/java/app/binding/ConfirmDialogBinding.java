/*
 * Abstract binding for a confirm dialog layout: it holds confirm and cancel buttons, a
 * DualSliderView, a title text and a click listener, and leaves setClickListener to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.DualSliderView;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    public final DualSliderView actionBar;

    public final Button cancelButton;

    public final Button confirmButton;

    public final TextView titleView;

    /**
     * Written by the subclass's setClickListener and read when a click arrives; null until set.
     */
    public View.OnClickListener clickListener;

    /** The dialog's panel (its root), padded above the navigation bar. */
    public final View content;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public ConfirmDialogBinding(Object bindingComponent, View root, Button confirmButton, Button cancelButton,
                                DualSliderView actionBar, TextView titleView) {
        // The 0 tells the library this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.actionBar = actionBar;
        this.titleView = titleView;
        this.content = root;
    }
}
