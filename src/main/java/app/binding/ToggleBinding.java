/*
 * Abstract binding over a LoadMoreRecyclerView, a ColorSwipeRefreshLayout and an ExpandView, each
 * exposed under several field names that point to the same objects. Subclasses implement
 * setChecked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public abstract class ToggleBinding extends ViewDataBinding {
    public final LoadMoreRecyclerView recyclerView;
    public final ColorSwipeRefreshLayout refreshLayout;
    public final ExpandView expandView;
    public boolean checked;

    public final LoadMoreRecyclerView slider;

    public final ColorSwipeRefreshLayout switchOff;

    /** The list, the empty hint shown instead of it, and the refresh layout, as subclasses name them. */
    public final LoadMoreRecyclerView contentView;
    public final ExpandView headerView;
    public final ColorSwipeRefreshLayout footerView;

    public ToggleBinding(Object obj, View view, ExpandView expandView, LoadMoreRecyclerView loadMoreRecyclerView, ColorSwipeRefreshLayout colorSwipeRefreshLayout) {
        // Accepts the ExpandView first and forwards to the other constructor, so both argument
        // orders yield identical fields.
        this(obj, view, loadMoreRecyclerView, colorSwipeRefreshLayout, expandView);
    }

    public ToggleBinding(Object obj, View view, LoadMoreRecyclerView loadMoreRecyclerView, ColorSwipeRefreshLayout colorSwipeRefreshLayout, ExpandView expandView) {
        super(obj, view, 0);
        this.recyclerView = loadMoreRecyclerView;
        this.refreshLayout = colorSwipeRefreshLayout;
        this.expandView = expandView;

        // Reads the field assigned above, so it must stay after the recyclerView assignment;
        // switchOff likewise depends on refreshLayout being set first.
        this.slider = recyclerView;

        this.switchOff = refreshLayout;
        this.contentView = loadMoreRecyclerView;
        this.headerView = expandView;
        this.footerView = colorSwipeRefreshLayout;
    }

    public abstract void setChecked(boolean checked);

}
