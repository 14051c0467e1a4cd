/*
 * Abstract form binding with a save button, two inputs, a scroll view, hint and error texts, and a
 * captcha text. etCode, etPhone and scrollView are second names for emailInput, phoneInput and
 * contentScroll, while getCaptcha has its own parameter.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollFormBinding extends ViewDataBinding {
  public final Button saveButton;
  public final EditText emailInput;
  public final EditText phoneInput;
  public final ScrollView contentScroll;
  public final TextView hintText;
  public final TextView errorText;

  public final EditText etCode;

  public final EditText etPhone;

  public final ScrollView scrollView;

  public final TextView getCaptcha;

  public ScrollFormBinding(Object bindingComponent, View root, Button saveButton, EditText emailInput,
      EditText phoneInput, ScrollView contentScroll, TextView hintText, TextView errorText, TextView getCaptcha) {
    super(bindingComponent, root, 0);
    this.saveButton = saveButton;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.contentScroll = contentScroll;
    this.hintText = hintText;
    this.errorText = errorText;

      // etCode and emailInput are one EditText, so text typed there is read through both names.
      this.etCode = emailInput;

      this.etPhone = phoneInput;

      // Same ScrollView as contentScroll.
      this.scrollView = contentScroll;

      // Unlike the aliases above, this is set from its own constructor argument.
      this.getCaptcha = getCaptcha;
  }
}
