/*
 * Abstract data-binding holder for a card layout. It holds a round header image, close button,
 * bubble content panel, footer row, name, number and premium texts and a status widget, supplied
 * by a subclass in constructor order, with no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.BubbleLayout;
import app.widget.RoundImageView;
import app.widget.StatusWidget;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final BubbleLayout contentPanel;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final RoundImageView headerView;

  @NonNull
  public final StatusWidget messageNoticeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView premiumView;

  /**
   * Parameters follow neither the field order nor alphabetical order. A subclass must pass each
   * view in its parameter position, or same-typed TextViews such as nameView and numberView would
   * be swapped silently.
   */
  public ProfileCardBinding(Object _bindingComponent, View _root, BubbleLayout contentPanel,
      RoundImageView headerView, ImageView closeButton, LinearLayout footerPanel,
      TextView nameView, TextView numberView, StatusWidget messageNoticeView,
      TextView premiumView) {
    super(_bindingComponent, _root, 0);
    this.contentPanel = contentPanel;
    this.headerView = headerView;
    this.closeButton = closeButton;
    this.footerPanel = footerPanel;
    this.nameView = nameView;
    this.numberView = numberView;
    this.messageNoticeView = messageNoticeView;
    this.premiumView = premiumView;
  }
}
