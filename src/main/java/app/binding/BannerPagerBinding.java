/*
 * Holds the views of a banner pager layout as final fields: three Banner views, a MagicIndicator,
 * two TextViews, a ViewPager and a generic View, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BannerPagerBinding extends ViewDataBinding {
    public final Banner topBanner;

    public final Banner middleBanner;

    public final Banner bottomBanner;

    public final MagicIndicator indicator;

    public final TextView titleText;

    public final ViewPager pager;

    public final View switchButton;

    public final TextView callCountText;

    /**
     * Fields are filled positionally. Subclasses must pass top, middle and bottom banner, then
     * indicator, title, pager, switch button and call count in that order.
     */
    public BannerPagerBinding(Object obj, View view, Banner banner, Banner banner2, Banner banner3, MagicIndicator magicIndicator, TextView textView, ViewPager viewPager, View switchButton, TextView callCountText) {
        // The 0 passed up means this binding observes no local fields.
        super(obj, view, 0);
        this.topBanner = banner;
        this.middleBanner = banner2;
        this.bottomBanner = banner3;
        this.indicator = magicIndicator;
        this.titleText = textView;
        this.pager = viewPager;

        this.switchButton = switchButton;

        this.callCountText = callCountText;
    }
}
