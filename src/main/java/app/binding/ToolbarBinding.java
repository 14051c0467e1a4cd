/*
 * Abstract data-binding holder for a toolbar with a title text, round avatar, close button and
 * type text, supplied by a subclass in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * There are two TextView parameters, titleText first and typeText last; passing them swapped
   * would compile and bind the wrong views.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, TextView titleText,
      RoundImageView avatarView, ImageView closeButton, TextView typeText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.avatarView = avatarView;
    this.closeButton = closeButton;
    this.typeText = typeText;
  }
}
