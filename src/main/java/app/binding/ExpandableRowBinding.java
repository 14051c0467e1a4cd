/*
 * Abstract binding for a layout holding an ExpandView, a LoadMoreRecyclerView and a
 * ColorSwipeRefreshLayout, with an expanded flag that a subclass applies through setExpanded.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public abstract class ExpandableRowBinding extends ViewDataBinding {
    public final ExpandView rootLayout;
    public final LoadMoreRecyclerView headerView;
    public final ColorSwipeRefreshLayout detailView;
    public boolean expanded;
    public abstract void setExpanded(boolean expanded);
    public final LoadMoreRecyclerView recyclerView;
    public ExpandableRowBinding(Object bindingComponent, View root, ExpandView rootLayout,
                                LoadMoreRecyclerView headerView, ColorSwipeRefreshLayout detailView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.detailView = detailView;
        // recyclerView is a second name for the same view as headerView.
        this.recyclerView = headerView;
    }
}
