/*
 * Holds two views of a refreshable list layout, with the refresh layout reachable under two field
 * names and no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.LoadMoreRecyclerView;
import app.widget.ColorSwipeRefreshLayout;

/**
 * Abstract holder for a LoadMoreRecyclerView and a ColorSwipeRefreshLayout, stored as headerView and
 * listView.
 */
public abstract class HeaderListBinding extends ViewDataBinding {
    // views
    public final LoadMoreRecyclerView headerView;
    public final ColorSwipeRefreshLayout listView;

    /**
     * llvView is the same object as listView, so either name reads the one
     * ColorSwipeRefreshLayout.
     */
    public final ColorSwipeRefreshLayout llvView;

    public HeaderListBinding(Object bindingComponent, View rootView, LoadMoreRecyclerView headerView, ColorSwipeRefreshLayout listView) {
        super(bindingComponent, rootView, 0);
        this.headerView = headerView;
        this.listView = listView;

        this.llvView = listView;
    }
}
