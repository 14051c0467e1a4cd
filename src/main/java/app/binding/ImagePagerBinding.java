/*
 * Holds the views of a pager layout: a ConstraintLayout container, an ImageView, a MagicIndicator
 * and a ViewPager. Each is assigned once in constructor order, with 0 passed up because no fields
 * are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ImagePagerBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final ImageView imageView;

    public final MagicIndicator indicator;

    public final ViewPager pager;

    public ImagePagerBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, MagicIndicator magicIndicator, ViewPager viewPager) {
        super(obj, view, 0);
        this.container = constraintLayout;
        this.imageView = imageView;
        this.indicator = magicIndicator;
        this.pager = viewPager;
    }
}
