/*
 * Exposes a call info layout's views, two icons, a title, three labels and a divider, as final
 * fields that subclasses fill once. Its constructor takes the root first and the binding component
 * in the middle, unlike the other bases, so callers must follow that order. No observable fields
 * are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.ContactStatusView;
import app.widget.RoundImageView;

public abstract class CallInfoBaseBinding extends ViewDataBinding {

  public final RoundImageView contentIcon;

  public final TextView titleView;

  public final ContactStatusView contentIcon2;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final View divider;

  public CallInfoBaseBinding(View root,
      View divider, TextView titleView, TextView labelOne, TextView labelTwo, TextView labelThree,
      Object bindingComponent, RoundImageView contentIcon, ContactStatusView contentIcon2) {
    super(bindingComponent, root, 0);
    this.contentIcon = contentIcon;
    this.titleView = titleView;
    this.contentIcon2 = contentIcon2;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.divider = divider;
  }
}
