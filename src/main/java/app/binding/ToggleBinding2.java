/*
 * Holds final references to an ExpandView header, a root ConstraintLayout and a
 * ContextMenuRecyclerView, plus an enabled flag and abstract setters for a click listener and an
 * expanded state.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ContextMenuRecyclerView;
import app.widget.ExpandView;

public abstract class ToggleBinding2 extends ViewDataBinding {
    /**
     * The constructor does not assign this field, so it is false until written.
     */
    public boolean enabled;
    public final ContextMenuRecyclerView footerView;
    public final ExpandView headerView;
    public final ConstraintLayout rootLayout;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setExpanded(boolean expanded);

    /**
     * Same ContextMenuRecyclerView as footerView.
     */
    public final ContextMenuRecyclerView recyclerView;
    public ToggleBinding2(Object bindingComponent, View root, ExpandView headerView, ConstraintLayout rootLayout, ContextMenuRecyclerView footerView) {
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.rootLayout = rootLayout;
        this.footerView = footerView;
        this.recyclerView = footerView;
    }
}
