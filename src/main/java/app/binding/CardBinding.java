/*
 * Abstract card binding that stores its avatar, name, subtitle and badge views as public final
 * fields. The 0 passed to the superclass means no observable fields are tracked for this layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public abstract class CardBinding extends ViewDataBinding {
  public final RoundImageView avatarView;
  public final TextView nameText;
  public final TextView subtitleText;
  public final BadgeView badgeView;

  public CardBinding(Object bindingComponent, View root, RoundImageView avatarView,
      TextView nameText, TextView subtitleText, BadgeView badgeView) {
    super(bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.badgeView = badgeView;
  }
}
