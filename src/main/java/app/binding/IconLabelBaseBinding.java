/*
 * Abstract data-binding holder for an icon and a label text; a subclass supplies both views, and
 * the base declares no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  public IconLabelBaseBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
