package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import widget.LoadMoreRecyclerView;

/**
 * Abstract binding with two views and a checked variable; writing the public field directly
 * bypasses the subclass's setChecked.
 */
public abstract class ToggleHeaderBinding extends ViewDataBinding {

    // variables
    public boolean checked;
    // views
    public final LoadMoreRecyclerView headerView;
    public final ColorSwipeRefreshLayout listView;

    public ToggleHeaderBinding(Object bindingComponent, View rootView, LoadMoreRecyclerView headerView, ColorSwipeRefreshLayout listView) {
        super(bindingComponent, rootView, 0);
        this.headerView = headerView;
        this.listView = listView;
    }

    public abstract void setChecked(boolean checked);

}
