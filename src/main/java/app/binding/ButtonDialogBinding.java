/*
 * Abstract data-binding holder for a dialog layout's button and two text views, plus a
 * click-listener field whose setter each concrete subclass must supply.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView dialogText;

  /**
   * Starts null and stays null until assigned, for example by a subclass's setClickListener, so
   * readers must check for null.
   */
  @Nullable
  public View.OnClickListener mClickListener;

  public ButtonDialogBinding(Object _bindingComponent, View _root,
      Button button, TextView confirmText, TextView dialogText) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.confirmText = confirmText;
    this.dialogText = dialogText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
