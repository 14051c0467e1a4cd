package app.ui4

import com.blankj.utilcode.util.SizeUtils
import app.util.AppUtils

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.ui3.ColorTransitionTitleView
import net.lucode.hackware.magicindicator.MagicIndicator

object IndicatorBinder {

    /** Large colored-title indicator */
    @JvmStatic
    fun bindTitleIndicator(
        indicator: MagicIndicator,
        viewPager: ViewPager,
        count: Int,
        labelProvider: (Int) -> CharSequence
    ) {
        val nav = qb.a_2(indicator.context)
        nav.setAdapter(object : rb.a_2() {
            override fun a(): Int = count
            override fun b(context: Context): sb.a_2 {
                val i = sb.a_2(context)
                i.setMode(2)
                i.setLineHeight(AppUtils.dip2px(context, 5.0).toFloat())
                i.setLineWidth(AppUtils.dip2px(context, 8.0).toFloat())
                i.setRoundRadius(AppUtils.dip2px(context, 3.0).toFloat())
                i.setStartInterpolator(AccelerateInterpolator())
                i.setYOffset(SizeUtils.dp2px(3.0f).toFloat())
                i.setEndInterpolator(DecelerateInterpolator(2.0f))
                i.setColors(i.getResources().getColor(R.color.title_indicator_color))
                return i
            }
            override fun c(index: Int, context: Context): rb.d_2 {
                val v = ColorTransitionTitleView(context)
                v.setText(labelProvider.invoke(index))
                v.setTextSize(22f)
                v.setNormalColor(v.getResources().getColor(R.color.title_normal_color))
                v.setSelectedColor(v.getResources().getColor(R.color.title_indicator_color))
                v.setOnClickListener(TitleClickListener(viewPager, index))
                return v
            }
        })
        indicator.setNavigator(nav)
        viewPager.addOnPageChangeListener(ob.c(indicator))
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
        val nav = qb.a_2(indicator.context)
        nav.setAdapter(object : rb.a_2() {
            override fun a(): Int = count
            override fun b(context: Context): sb.a_2 {
                val i = sb.a_2(context)
                i.setMode(2)
                i.setLineHeight(AppUtils.dip2px(context, 5.0).toFloat())
                i.setLineWidth(AppUtils.dip2px(context, 8.0).toFloat())
                i.setRoundRadius(AppUtils.dip2px(context, 3.0).toFloat())
                i.setStartInterpolator(AccelerateInterpolator())
                i.setYOffset(SizeUtils.dp2px(3.0f).toFloat())
                i.setEndInterpolator(DecelerateInterpolator(2.0f))
                i.setColors(i.getResources().getColor(R.color.small_indicator_color))
                return i
            }
            override fun c(index: Int, context: Context): rb.d_2 {
                val v = ub.a_2(context)
                v.setText(labelProvider.invoke(index))
                v.setTextSize(14f)
                v.setNormalColor(v.getResources().getColor(R.color.title_normal_color))
                v.setSelectedColor(v.getResources().getColor(R.color.small_indicator_color))
                v.setOnClickListener(SmallTitleClickListener(viewPager, index))
                return v
            }
        })
        indicator.setNavigator(nav)
        viewPager.addOnPageChangeListener(ob.c(indicator))
    }
}
