/*
 * Exposes the three views of a text dialog (a network-loaded image used as the content button and
 * two text lines) as final fields filled by a subclass through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;

public abstract class DialogTextBinding extends ViewDataBinding {
   public final NetworkImageView contentButton;

   public final TextView primaryText;

   public final TextView secondaryText;

   public DialogTextBinding(Object bindingComponent, View view, NetworkImageView contentButton, TextView primaryText, TextView secondaryText) {
      super(bindingComponent, view, 0);
      this.contentButton = contentButton;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }


}
