/*
 * Declares a chat call layout's views, an action button, four icons and five labels, plus two
 * bound values: an expanded flag and a click listener. Subclasses implement the two setters.
 * ChatCallBinding's setters store into mExpanded and mClickListener and then schedule a rebind,
 * while isExpanded only reads the stored flag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ChatCallBaseBinding extends ViewDataBinding {

  public final MaterialButton actionButton;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  /**
   * Defaults to false. Once a pass runs, the labels that the subclass ties to this flag stay
   * hidden until setExpanded(true).
   */
  public boolean mExpanded;

  public boolean isExpanded() {
    return mExpanded;
  }

  /**
   * The subclass reads this at click time, so while it is null, clicks are ignored.
   */
  public View.OnClickListener mClickListener;

  public ChatCallBaseBinding(Object bindingComponent, View root,
      MaterialButton actionButton, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive) {
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
