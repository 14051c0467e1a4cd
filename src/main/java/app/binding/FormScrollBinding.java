/*
 * Abstract binding for a scrolling form: two text inputs, a round header image, a title and two
 * side icons, plus an int position variable. A subclass implements setPosition to store the value
 * and schedule a rebind, while getPosition only returns the stored field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class FormScrollBinding extends ViewDataBinding {
  /**
   * Protected so that the subclass's setPosition can write it before requesting a rebind. It is 0
   * until set.
   */
  protected int position;
  public final EditText nameInput;
  public final EditText passwordInput;
  public final RoundImageView header;
  public final NestedScrollView scrollView;
  public final TextView titleText;
  public final ImageView leftIcon;
  public final ImageView rightIcon;

  public FormScrollBinding(Object bindingComponent, View root, EditText nameInput, EditText passwordInput,
      RoundImageView header, NestedScrollView scrollView, TextView titleText,
      ImageView leftIcon, ImageView rightIcon) {
    super(bindingComponent, root, 0);
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.header = header;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  /**
   * Implementations are expected to update position and mark the binding dirty, so that the next
   * executeBindings uses the new value.
   */
  public abstract void setPosition(int position);

  /** With [setPosition], what Kotlin's `binding.position` reads and writes (the setter rebinds). */
  public int getPosition() {
    return position;
  }
}
