/*
 * Holds an ImageView and a RecyclerView plus a click listener variable. Subclasses implement
 * setClickListener. getClickListener returns mClickListener as is, which is null until something
 * assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerClickBaseBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final RecyclerView itemList;

  public View.OnClickListener mClickListener;

  public RecyclerClickBaseBinding(Object bindingComponent,
      View root, ImageView iconView, RecyclerView itemList) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.itemList = itemList;
  }

  public abstract void setClickListener(android.view.View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
