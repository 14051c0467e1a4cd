/*
 * Abstract dialog binding holding a confirm button, title and message inputs, two dividers and a
 * count text. sendCodeText is a second name for the count text view, not a separate view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
  public final Button confirmButton;
  public final EditText titleInput;
  public final EditText messageInput;
  public final View dividerTop;
  public final View dividerBottom;
  public final TextView countText;

  public final TextView sendCodeText;

  public DialogBinding(Object bindingComponent, View root, Button confirmButton, EditText titleInput,
      EditText messageInput, View dividerTop, View dividerBottom, TextView countText) {
    super(bindingComponent, root, 0);
    this.confirmButton = confirmButton;
    this.titleInput = titleInput;
    this.messageInput = messageInput;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.countText = countText;

      // Both fields refer to one TextView, so any change made through either name shows on the
      // same view.
      this.sendCodeText = countText;
  }
}
