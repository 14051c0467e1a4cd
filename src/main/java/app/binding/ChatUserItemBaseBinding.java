/*
 * Holds four chat user row views, a CenteredTextView, a round image, and name and time text, as
 * final fields that a subclass sets once. No observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.CenteredTextView;
import app.widget.RoundImageView;

public abstract class ChatUserItemBaseBinding extends ViewDataBinding {

  public final CenteredTextView avatarIcon;

  public final RoundImageView contentIcon;

  public final TextView nameView;

  public final TextView timeView;

  public ChatUserItemBaseBinding(Object bindingComponent,
      View root, CenteredTextView avatarIcon, RoundImageView contentIcon, TextView nameView,
      TextView timeView) {
    super(bindingComponent, root, 0);
    this.avatarIcon = avatarIcon;
    this.contentIcon = contentIcon;
    this.nameView = nameView;
    this.timeView = timeView;
  }
}
