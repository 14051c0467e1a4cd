package adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager adapter over ready-made page views (each item is a View), with optional page titles
 * for a tab strip. Pages are added to the pager when shown and removed when dropped; they are never
 * recreated.
 */
open class PageAdapter(
    private val pages: List<Any?>,
    private val titles: List<CharSequence?>?,
) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position] as View
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}

/** The gift panel's pages, one per gift tab, titled with the tab names for the tab strip. */
class GiftTabPagerAdapter(pages: List<Any?>, tabs: List<app.model.GiftTab>) :
    PageAdapter(pages, tabs.map { it.name })
