/*
 * Abstract view holder that pairs a tab indicator view with a ViewPager from one inflated layout.
 * It stores both as final fields and does not connect them itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {

    public final MagicIndicator indicator;
    public final ViewPager pager;

    public IndicatorPagerBinding(Object _bindingComponent, View _root, MagicIndicator indicator, ViewPager pager) {
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.pager = pager;
    }
}
