/*
 * Abstract data-binding holder for an editable label field and a number text view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFieldBinding extends ViewDataBinding {
  @NonNull
  public final EditText labelText;

  @NonNull
  public final TextView numberText;

  /**
   * inputField and hintText are second final names for the same views as labelText and numberText,
   * so either name reaches one view.
   */
  public final EditText inputField;
  public final TextView hintText;
  public EditFieldBinding(Object _bindingComponent, View _root,
      EditText labelText, TextView numberText) {
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.numberText = numberText;
      this.inputField = labelText;
      this.hintText = numberText;
  }
}
