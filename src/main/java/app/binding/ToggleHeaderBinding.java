/*
 * Abstract binding with a LoadMoreRecyclerView and a ColorSwipeRefreshLayout, each reachable under
 * two field names, plus a checked flag set through the abstract setChecked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class ToggleHeaderBinding extends ViewDataBinding {

    // variables
    public boolean checked;
    // views
    public final LoadMoreRecyclerView headerView;
    public final ColorSwipeRefreshLayout listView;

    /**
     * list_view and header_view are the same objects as listView and headerView, so code using
     * either naming reaches the same view.
     */
    public final ColorSwipeRefreshLayout list_view;

    public final LoadMoreRecyclerView header_view;

    public ToggleHeaderBinding(Object bindingComponent, View rootView, LoadMoreRecyclerView headerView, ColorSwipeRefreshLayout listView) {
        super(bindingComponent, rootView, 0);
        this.headerView = headerView;
        this.listView = listView;

        this.list_view = listView;

        this.header_view = headerView;
    }

    /**
     * What setChecked, and so setHasData, does comes from the subclass that implements it.
     */
    public abstract void setChecked(boolean checked);


    /**
     * The layout variable hasData, the same variable as setChecked: true shows the list and hides
     * the empty view.
     */
    public void setHasData(boolean hasData) {
        setChecked(hasData);
    }
}
