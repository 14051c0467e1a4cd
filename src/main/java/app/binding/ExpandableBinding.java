/*
 * Abstract base that holds an ExpandView, a LoadMoreRecyclerView and a ColorSwipeRefreshLayout for
 * a generated binding. It also carries an expanded flag, which subclasses set through setExpanded.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public abstract class ExpandableBinding extends ViewDataBinding {
    public boolean expanded;
    @NonNull
    public final ExpandView expandView;
    @NonNull
    public final LoadMoreRecyclerView labelView;
    @NonNull
    public final ColorSwipeRefreshLayout toggleView;

    public ExpandableBinding(Object _bindingComponent, View _root
        , ExpandView expandView
        , LoadMoreRecyclerView labelView
        , ColorSwipeRefreshLayout toggleView
    ) {
        // The 0 tells ViewDataBinding that there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.expandView = expandView;
        this.labelView = labelView;
        this.toggleView = toggleView;
    }
    public abstract void setExpanded(@Nullable boolean Expanded);

}
