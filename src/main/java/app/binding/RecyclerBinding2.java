/*
 * Abstract data-binding holder for a list layout: a RecyclerView, a footer widget, a circular
 * progress view, the emptyView text, a count text and one more plain view, all passed in by a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.CircularProgressView;
import app.widget.FooterWidget;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FooterWidget footerPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircularProgressView refreshLayout;

  public final FooterWidget footerView;
  public final TextView countText;
  public final View scrollTextView;
  public RecyclerBinding2(Object _bindingComponent, View _root, RecyclerView recyclerView,
      FooterWidget footerPanel, CircularProgressView refreshLayout, TextView emptyView, TextView countText, View scrollTextView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.footerPanel = footerPanel;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
      this.footerView = footerPanel;
      this.countText = countText;
      this.scrollTextView = scrollTextView;
  }
}
