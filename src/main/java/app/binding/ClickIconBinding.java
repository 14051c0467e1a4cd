/*
 * Keeps final references to three icons, a load-more list and a swipe-refresh layout, plus a click
 * listener field whose setter a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class ClickIconBinding extends ViewDataBinding {
    /**
     * The constructor does not assign this field, so it stays null until something assigns it.
     */
    public View.OnClickListener clickListener;
    public final LoadMoreRecyclerView customView;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ColorSwipeRefreshLayout statusView;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Only the five views are stored; clickListener is left untouched.
     */
    public ClickIconBinding(Object bindingComponent, View root, ImageView iconA, ImageView iconB, ImageView iconC, LoadMoreRecyclerView customView, ColorSwipeRefreshLayout statusView) {
        super(bindingComponent, root, 0);
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.customView = customView;
        this.statusView = statusView;
    }
}
