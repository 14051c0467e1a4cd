/*
 * Abstract binding that holds an expanding view, a load-more list and a swipe-refresh layout, plus
 * a mutable visible flag that subclasses handle through setVisible.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public abstract class SwitchBinding extends ViewDataBinding {

    /**
     * This field is not final. setVisible is abstract, so each subclass decides how the flag is
     * stored and shown.
     */
    public boolean visible;
    public final ExpandView toggleView;
    public final LoadMoreRecyclerView actionButton;
    public final ColorSwipeRefreshLayout hintText;

    public final LoadMoreRecyclerView recyclerView;

    public SwitchBinding(Object _bindingComponent, View _root, ExpandView toggleView, LoadMoreRecyclerView actionButton, ColorSwipeRefreshLayout hintText) {
        super(_bindingComponent, _root, 0);
        this.toggleView = toggleView;
        this.actionButton = actionButton;
        this.hintText = hintText;

        // recyclerView is the same LoadMoreRecyclerView object as actionButton.
        this.recyclerView = actionButton;
    }

    public abstract void setVisible(boolean visible);

}
