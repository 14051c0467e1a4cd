/*
 * Holds six views passed in by a subclass: two ConstraintLayouts, two ImageViews, a MagicIndicator
 * and a ViewPager, assigned in constructor order. rlTitle is set to the same object as header, so
 * both fields name the first constructor argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MainTabsBinding2 extends ViewDataBinding {
    public final ConstraintLayout header;

    public final ImageView clearUnreadView;

    public final ImageView searchView;

    public final MagicIndicator indicator;

    public final ConstraintLayout unreadLayout;

    public final ViewPager pager;

    public final ConstraintLayout rlTitle;

    public MainTabsBinding2(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, MagicIndicator magicIndicator, ConstraintLayout constraintLayout2, ViewPager viewPager) {
        super(obj, view, 0);
        this.header = constraintLayout;
        this.clearUnreadView = imageView;
        this.searchView = imageView2;
        this.indicator = magicIndicator;
        this.unreadLayout = constraintLayout2;
        this.pager = viewPager;

        this.rlTitle = header;
    }
}
