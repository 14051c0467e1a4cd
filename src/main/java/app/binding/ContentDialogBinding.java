/*
 * Abstract holder for a message-bubble layout's views. A second set of fields (ivHead, clContent,
 * tvRead, tvTime, tvDiamond) names the same objects as the first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.BubbleLayout;
import app.widget.RoundImageView;

public abstract class ContentDialogBinding extends ViewDataBinding {
  public final ConstraintLayout layoutRoot;

  public final BubbleLayout includeBar;

  public final RoundImageView includeHeader;

  public final TextView leftText;

  public final TextView rightText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final RoundImageView ivHead;
  public final ConstraintLayout clContent;
  public final TextView tvRead;
  public final TextView tvTime;
  public final TextView tvDiamond;
  public ContentDialogBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutRoot, BubbleLayout includeBar, RoundImageView includeHeader,
      TextView leftText, TextView rightText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.layoutRoot = layoutRoot;
    this.includeBar = includeBar;
    this.includeHeader = includeHeader;
    // Parameters come in the generated (alphabetical) order of the layout's ids: content, cash
    // reward, read label, time. The message text goes to titleText, the time label to leftText.
    this.leftText = titleText;
    this.rightText = rightText;
    this.subtitleText = subtitleText;
    this.titleText = leftText;
      // Each alias points at a view already stored: ivHead at includeHeader, clContent at
      // layoutRoot, tvRead at subtitleText and tvDiamond at rightText. tvTime points at the view
      // held in leftText, since both take the titleText parameter.
      this.ivHead = includeHeader;
      this.clContent = layoutRoot;
      this.tvRead = subtitleText;
      this.tvTime = titleText;
      this.tvDiamond = rightText;
  }
}
