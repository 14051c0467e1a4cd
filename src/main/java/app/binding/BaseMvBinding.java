/*
 * Abstract data-binding holder exposing one ProgressView; a subclass maps the layout and passes
 * the view in, declaring no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.ProgressView;

public abstract class BaseMvBinding extends ViewDataBinding {
  @NonNull
  public final ProgressView titleBar;

  public BaseMvBinding(Object _bindingComponent, View _root, ProgressView titleBar) {
    super(_bindingComponent, _root, 0);
    this.titleBar = titleBar;
  }
}
