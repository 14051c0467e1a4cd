/*
 * Holds a layout's views for a subclass to supply: two ConstraintLayouts, two RecyclerViews, a
 * ProgressBar and six TextViews, each set once in the constructor. The click listener is the only
 * member that can change. setOnClick is abstract, so each subclass decides how a new listener is
 * stored and applied.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainListBinding extends ViewDataBinding {

    /**
     * This field is not final and starts as null; it is the only field here that can change after
     * construction.
     */
    public View.OnClickListener onClick;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView listView;
    public final ProgressBar loadingBar;
    public final RecyclerView secondaryList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView actionText;
    public final TextView hintText;
    public final TextView footerText;

    public MainListBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView listView, ProgressBar loadingBar, RecyclerView secondaryList, TextView titleText, TextView subtitleText, TextView emptyText, TextView actionText, TextView hintText, TextView footerText) {
        // Declares zero observed local fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.loadingBar = loadingBar;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public abstract void setOnClick(View.OnClickListener onClick);
}
