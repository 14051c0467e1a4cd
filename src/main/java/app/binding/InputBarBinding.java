/*
 * Gives a subclass-built input bar (root layout, text field and action icon) as final fields; the
 * zero passed to the base class means no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;

   public final EditText inputField;

   public final ImageView actionIcon;

   public InputBarBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, EditText inputField, ImageView actionIcon) {
      super(bindingComponent, view, 0);
      this.rootLayout = rootLayout;
      this.inputField = inputField;
      this.actionIcon = actionIcon;
   }


}
