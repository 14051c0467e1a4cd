package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import views.ContentListView;
import app.widget.ColorSwipeRefreshLayout;

/**
 * Abstract holder for a ContentListView and a ColorSwipeRefreshLayout, stored as headerView and
 * listView.
 */
public abstract class HeaderListBinding extends ViewDataBinding {
    // views
    public final ContentListView headerView;
    public final ColorSwipeRefreshLayout listView;

    public HeaderListBinding(Object bindingComponent, View rootView, ContentListView headerView, ColorSwipeRefreshLayout listView) {
        super(bindingComponent, rootView, 0);
        this.headerView = headerView;
        this.listView = listView;
    }
}
