/*
 * Abstract data-binding holder for a header image and a label text; a subclass maps the layout and
 * passes both views, declaring no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class HeaderLabelBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView headerView;

  @NonNull
  public final TextView labelText;

  public HeaderLabelBinding(Object _bindingComponent, View _root,
      RoundImageView headerView, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.headerView = headerView;
    this.labelText = labelText;
  }
}
