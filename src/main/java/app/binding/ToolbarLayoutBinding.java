/*
 * Holds a TabBarView, a ConstraintLayout, a LoadMoreRecyclerView and a ColorSwipeRefreshLayout
 * from one layout for a subclass to supply, with no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;
import app.widget.TabBarView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final TabBarView headerView;
    public final ConstraintLayout rootLayout;
    public final LoadMoreRecyclerView contentView;
    public final ColorSwipeRefreshLayout footerView;

    /**
     * The same instance as contentView, assigned from the same parameter.
     */
    public final LoadMoreRecyclerView recyclerView;

    /**
     * The same instance as footerView, so either name reaches the one ColorSwipeRefreshLayout.
     */
    public final ColorSwipeRefreshLayout refreshLayout;

    public ToolbarLayoutBinding(Object bindingComponent, View root, TabBarView headerView, ConstraintLayout rootLayout, LoadMoreRecyclerView contentView, ColorSwipeRefreshLayout footerView) {
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.footerView = footerView;

        this.recyclerView = contentView;

        this.refreshLayout = footerView;
    }
}
