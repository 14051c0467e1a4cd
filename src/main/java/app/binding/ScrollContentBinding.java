/*
 * Abstract holder for a scrolling layout's content container, scroll view, two labels and a submit
 * label, each set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ScrollView scrollView;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * May be null: a subclass passes null when its layout has no submit view, so read it with a null
   * check.
   */
  public final TextView tvSubmit;
  public ScrollContentBinding(Object _bindingComponent, View _root,
      LinearLayout contentLayout, ScrollView scrollView, TextView firstText,
      TextView secondText, TextView tvSubmit) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
      this.tvSubmit = tvSubmit;
  }
}
