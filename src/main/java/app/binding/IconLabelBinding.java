/*
 * Abstract data-binding holder for an icon and a title text view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * Another final name for the titleText view, set from the same constructor argument, so both
   * names always reach one view.
   */
  public final TextView labelText;
  public IconLabelBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleText = titleText;
      this.labelText = titleText;
  }
}
