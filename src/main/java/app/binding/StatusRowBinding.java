/*
 * Abstract data-binding holder for a label text and a status widget; a subclass maps the layout
 * and passes both, declaring no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.StatusWidget;

public abstract class StatusRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final StatusWidget statusPanel;

  public StatusRowBinding(Object _bindingComponent, View _root,
      TextView labelText, StatusWidget statusPanel) {
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.statusPanel = statusPanel;
  }
}
