/*
 * Abstract binding holding a text input, an image, a load-more list and a refresh layout. etInput
 * is a second reference to the same EditText as textInput.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class InputBinding extends ViewDataBinding {
  public final EditText textInput;
  public final ImageView imageView;
  public final LoadMoreRecyclerView footerView;
  public final ColorSwipeRefreshLayout statusView;

  public final EditText etInput;

  public InputBinding(Object bindingComponent, View root, EditText textInput, ImageView imageView,
      LoadMoreRecyclerView footerView, ColorSwipeRefreshLayout statusView) {
    super(bindingComponent, root, 0);
    this.textInput = textInput;
    this.imageView = imageView;
    this.footerView = footerView;
    this.statusView = statusView;

      // Same object as textInput, so reading or editing through either field affects one view.
      this.etInput = textInput;
  }
}
