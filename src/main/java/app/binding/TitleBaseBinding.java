/*
 * Holds a single TextView title as a final field set once by a subclass, with no observable fields
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

  public final TextView titleView;

  public TitleBaseBinding(Object bindingComponent, View root,
      TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }
}
