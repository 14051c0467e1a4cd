/*
 * Holds five chat item views, a round image, a network image, a content LinearLayout, and title
 * and subtitle text, as final fields that a subclass fills once. No observable fields are tracked.
 * contentLabel holds a RoundImageView despite its name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public abstract class ChatItemBaseBinding extends ViewDataBinding {

  public final RoundImageView contentLabel;

  public final NetworkImageView contentIcon;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public ChatItemBaseBinding(Object bindingComponent, View root,
      RoundImageView contentLabel, NetworkImageView contentIcon, LinearLayout contentLayout,
      TextView titleView, TextView subtitleView) {
    super(bindingComponent, root, 0);
    this.contentLabel = contentLabel;
    this.contentIcon = contentIcon;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
