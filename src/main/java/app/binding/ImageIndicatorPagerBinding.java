/*
 * Base for a pager layout with an ImageView, a MagicIndicator, a ConstraintLayout, a TabBarView
 * and a ViewPager, stored as final fields by the constructor. mClickListener is the one mutable
 * field; subclasses set it through setClickListener and read it when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.widget.TabBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ImageIndicatorPagerBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final MagicIndicator indicator;

    public final ConstraintLayout container;

    public View.OnClickListener mClickListener;

    public final TabBarView tabBar;

    public final ViewPager pager;

    public ImageIndicatorPagerBinding(Object obj, View view, ImageView imageView, MagicIndicator magicIndicator, ConstraintLayout constraintLayout, TabBarView tabBarView, ViewPager viewPager) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.indicator = magicIndicator;
        this.container = constraintLayout;
        this.tabBar = tabBarView;
        this.pager = viewPager;
    }

    /**
     * In ImageIndicatorPagerClickBinding, the listener stored here is looked up at each click, and
     * a null listener makes clicks do nothing.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);
}
