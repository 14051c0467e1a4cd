/*
 * Sets up a MagicIndicator tab strip over a ViewPager in two sizes. Each binder builds a
 * CommonNavigator whose adapter makes one colored title per page plus a short rounded line
 * indicator. It installs the navigator on the indicator, then binds the indicator to the pager so
 * swipes move the line and title colors. Both variants share the same line geometry and animation;
 * they differ in text size, highlight color resource and click listener class.
 */
package app.ui4

import com.blankj.utilcode.util.SizeUtils
import app.util.AppUtils

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.bs.chat.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

object IndicatorBinder {

    /** Large colored-title indicator */
    @JvmStatic
    fun bindTitleIndicator(
        indicator: MagicIndicator,
        viewPager: ViewPager,
        count: Int,
        labelProvider: (Int) -> CharSequence
    ) {
        val nav = CommonNavigator(indicator.context)
        // The adapter captures count at bind time, so if the pager's page count changes the
        // indicator must be bound again.
        nav.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = count
            override fun getIndicator(context: Context): IPagerIndicator {
                val i = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed width set below rather than stretching
                // it to the title's width.
                i.mode = LinePagerIndicator.MODE_EXACTLY
                i.setLineHeight(AppUtils.dip2px(context, 5.0).toFloat())
                i.setLineWidth(AppUtils.dip2px(context, 8.0).toFloat())
                i.setRoundRadius(AppUtils.dip2px(context, 3.0).toFloat())
                // With an accelerating start and a decelerating end, the line's leading and
                // trailing edges move at different rates during a swipe.
                i.setStartInterpolator(AccelerateInterpolator())
                i.setYOffset(SizeUtils.dp2px(3.0f).toFloat())
                i.setEndInterpolator(DecelerateInterpolator(2.0f))
                // The selected title uses this same color, so the line and the active label match.
                i.setColors(i.getResources().getColor(R.color.title_indicator_color))
                return i
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val v = ColorTransitionPagerTitleView(context)
                // labelProvider is called once per title view, with an index from 0 to count minus
                // 1.
                v.setText(labelProvider.invoke(index))
                v.setTextSize(22f)
                v.setNormalColor(v.getResources().getColor(R.color.title_normal_color))
                v.setSelectedColor(v.getResources().getColor(R.color.title_indicator_color))
                // Each title gets its own listener holding the pager and its page index.
                v.setOnClickListener(TitleClickListener(viewPager, index))
                return v
            }
        }
        indicator.navigator = nav
        // Binding forwards the pager's scroll and selection callbacks to the indicator; the
        // navigator is assigned first so those callbacks have a navigator to reach.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    /**
     * Small title indicator (14sp).
     */
    @JvmStatic
    fun bindSmallIndicator(
        indicator: MagicIndicator,
        viewPager: ViewPager,
        count: Int,
        labelProvider: (Int) -> CharSequence
    ) {
        val nav = CommonNavigator(indicator.context)
        nav.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = count
            override fun getIndicator(context: Context): IPagerIndicator {
                val i = LinePagerIndicator(context)
                i.mode = LinePagerIndicator.MODE_EXACTLY
                i.setLineHeight(AppUtils.dip2px(context, 5.0).toFloat())
                i.setLineWidth(AppUtils.dip2px(context, 8.0).toFloat())
                i.setRoundRadius(AppUtils.dip2px(context, 3.0).toFloat())
                i.setStartInterpolator(AccelerateInterpolator())
                i.setYOffset(SizeUtils.dp2px(3.0f).toFloat())
                i.setEndInterpolator(DecelerateInterpolator(2.0f))
                // Same geometry as the large indicator; only the color resource differs here.
                i.setColors(i.getResources().getColor(R.color.small_indicator_color))
                return i
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val v = ColorTransitionPagerTitleView(context)
                v.setText(labelProvider.invoke(index))
                v.setTextSize(14f)
                v.setNormalColor(v.getResources().getColor(R.color.title_normal_color))
                v.setSelectedColor(v.getResources().getColor(R.color.small_indicator_color))
                v.setOnClickListener(SmallTitleClickListener(viewPager, index))
                return v
            }
        }
        indicator.navigator = nav
        ViewPagerHelper.bind(indicator, viewPager)
    }
}
