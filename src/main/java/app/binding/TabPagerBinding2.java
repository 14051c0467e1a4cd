/*
 * Holds a RadioGroup and a ViewPager2 from one layout for a subclass to supply.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final RadioGroup tabGroup;
    public final ViewPager2 viewPager;

    /**
     * Always the same instance as viewPager, because the constructor assigns both from one
     * parameter.
     */
    public final ViewPager2 viewPager2;

    public TabPagerBinding2(Object bindingComponent, View root, RadioGroup tabGroup, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.tabGroup = tabGroup;
        this.viewPager = viewPager;

        this.viewPager2 = viewPager;
    }
}
