/*
 * Abstract binding holding an ExpandView, a LoadMoreRecyclerView and a ColorSwipeRefreshLayout,
 * plus a checked flag whose setter each subclass must supply.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public abstract class ThreeSlotBinding extends ViewDataBinding {

    // variables
    public boolean checked;
    // views
    public final ExpandView primaryView;
    public final LoadMoreRecyclerView secondaryView;
    public final ColorSwipeRefreshLayout tertiaryView;
    /** The empty hint (the same view as primaryView). */
    public final ExpandView header;

    /**
     * The first view parameter, though named secondaryView, fills primaryView and header, while
     * loadMoreRecyclerView goes to the secondaryView field.
     */
    public ThreeSlotBinding(Object bindingComponent, View rootView, ExpandView secondaryView, LoadMoreRecyclerView loadMoreRecyclerView, ColorSwipeRefreshLayout tertiaryView) {
        super(bindingComponent, rootView, 0);
        this.primaryView = secondaryView;
        this.secondaryView = loadMoreRecyclerView;
        this.tertiaryView = tertiaryView;
        this.header = secondaryView;
    }

    /**
     * Abstract, so the subclass decides what a new value does, including whether it is written to
     * checked.
     */
    public abstract void setChecked(boolean checked);

}
