/*
 * Abstract view holder that keeps a ConstraintLayout and a FlowLayout from one inflated layout as
 * final fields. Passing 0 means no observable fields are watched.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.FlowLayout;

public abstract class BasePanelBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final FlowLayout panel;

    public BasePanelBinding(Object _bindingComponent, View _root, ConstraintLayout root, FlowLayout panel) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.panel = panel;
    }
}
