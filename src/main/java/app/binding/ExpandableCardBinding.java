/*
 * Abstract binding for an expandable card. It holds a header ExpandView, a detail
 * LoadMoreRecyclerView, a ColorSwipeRefreshLayout and a root ConstraintLayout, plus an expanded
 * flag whose effect a subclass applies in setExpanded.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public abstract class ExpandableCardBinding extends ViewDataBinding {

    public final ExpandView headerView;

    public final ConstraintLayout rootLayout;

    public final LoadMoreRecyclerView detailView;

    public final ColorSwipeRefreshLayout footerView;

    public boolean expanded;

    public abstract void setExpanded(boolean expanded);

    public final LoadMoreRecyclerView recyclerView;

    public final ConstraintLayout console;

    public ExpandableCardBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ExpandView headerView,
                                 LoadMoreRecyclerView detailView, ColorSwipeRefreshLayout footerView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.detailView = detailView;
        this.footerView = footerView;

        // recyclerView and detailView name the same view, as do console and rootLayout below, so
        // code using either name of a pair reaches one object.
        this.recyclerView = detailView;

        this.console = rootLayout;
    }
}
