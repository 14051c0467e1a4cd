/*
 * Abstract data-binding holder for a tabbed pager panel: a ConstraintLayout, a close image, a
 * MagicIndicator tab strip and a ViewPager, each also reachable under a second field name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout rootPanel;

  @NonNull
  public final MagicIndicator tabPanel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * rootLayout, imageView, pager and tabIndicator are final aliases of rootPanel, closeButton,
   * viewPager and tabPanel, set from the same arguments, so each pair always names one view.
   */
  public final ConstraintLayout rootLayout;
  public final ImageView imageView;
  public final ViewPager pager;
  public final MagicIndicator tabIndicator;
  public TabPagerBinding3(Object _bindingComponent, View _root, ConstraintLayout rootPanel,
      ImageView closeButton, MagicIndicator tabPanel, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.rootPanel = rootPanel;
    this.closeButton = closeButton;
    this.tabPanel = tabPanel;
    this.viewPager = viewPager;
      this.rootLayout = rootPanel;
      this.imageView = closeButton;
      this.pager = viewPager;
      this.tabIndicator = tabPanel;
  }
}
