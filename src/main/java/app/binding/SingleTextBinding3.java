/*
 * Abstract data-binding holder for one text view, exposed under two names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  public final TextView messageText;

  public SingleTextBinding3(Object _bindingComponent, View _root, TextView contentText) {
    super(_bindingComponent, _root, 0);
    this.contentText = contentText;

      this.messageText = contentText;
  }
}
