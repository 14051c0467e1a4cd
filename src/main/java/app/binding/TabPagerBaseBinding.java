/*
 * Holds a tabbed pager screen's views, title and subtitle text, a MagicIndicator tab strip and a
 * ViewPager, as final fields that a subclass sets once. No observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

  public final TextView titleView;

  public final MagicIndicator tabIndicator;

  public final TextView subtitleView;

  public final ViewPager viewPager;

  public TabPagerBaseBinding(Object bindingComponent,
      View root, TextView titleView, MagicIndicator tabIndicator, TextView subtitleView,
      ViewPager viewPager) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.tabIndicator = tabIndicator;
    this.subtitleView = subtitleView;
    this.viewPager = viewPager;
  }
}
