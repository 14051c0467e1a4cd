/*
 * Holds a list layout's Button and RecyclerView as final fields that a subclass constructor sets
 * once. No observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

  public final Button actionButton;

  public final RecyclerView itemList;

  public RecyclerBaseBinding(Object bindingComponent, View root,
      Button actionButton, RecyclerView itemList) {
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.itemList = itemList;
  }
}
