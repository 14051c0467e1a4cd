/*
 * Abstract holder for a header layout's round image and three labels. The constructor takes the
 * image first, unlike the field order, so subclasses must pass views in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class HeaderBinding4 extends ViewDataBinding {
  public final TextView firstText;

  public final RoundImageView includeTitle;

  public final TextView secondText;

  public final TextView thirdText;

  public HeaderBinding4(Object _bindingComponent, View _root,
      RoundImageView includeTitle, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.includeTitle = includeTitle;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
