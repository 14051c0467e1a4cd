/*
 * Holds a ConstraintLayout, a ContextMenuRecyclerView and two TextViews from one layout, each set
 * once in the constructor for a subclass to supply.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ContextMenuRecyclerView;

public abstract class HeaderBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ContextMenuRecyclerView titleBar;
    public final TextView titleText;
    public final TextView subtitleText;

    public HeaderBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout, ContextMenuRecyclerView titleBar, TextView titleText, TextView subtitleText) {
        // Zero is the count of observable local fields, so no field is ever watched.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
