/*
 * Base for bindings with no named views. It passes only the component and the root up and tracks
 * no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

  public EmptyBaseBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
