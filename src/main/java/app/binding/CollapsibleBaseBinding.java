/*
 * Abstract holder for a layout with an ExpandView, a LoadMoreRecyclerView and a
 * ColorSwipeRefreshLayout. The subclass implements setShown and reads mShown during its rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public abstract class CollapsibleBaseBinding extends ViewDataBinding {
  public final ExpandView primaryInclude;

  public final LoadMoreRecyclerView secondaryInclude;

  public final ColorSwipeRefreshLayout toggleInclude;

  /**
   * The subclass rebind reads this flag. Set it through setShown so the change is also flagged
   * dirty.
   */
  public boolean mShown;

  public final LoadMoreRecyclerView recyclerView;

  public CollapsibleBaseBinding(Object _bindingComponent, View _root,
      ExpandView primaryInclude, LoadMoreRecyclerView secondaryInclude,
      ColorSwipeRefreshLayout toggleInclude) {
    super(_bindingComponent, _root, 0);
    this.primaryInclude = primaryInclude;
    this.secondaryInclude = secondaryInclude;
    this.toggleInclude = toggleInclude;

      // recyclerView is a second name for the same object as secondaryInclude.
      this.recyclerView = secondaryInclude;
  }

  public abstract void setShown(boolean shown);
}
