/*
 * On a tab switch, copies that tab's inner ViewPager page into currentPage, redraws the dots for
 * the tab's gifts and shows footerText. pageViews and tabs must share positions for this to work.
 */
package app.chat.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.TabPagerBinding
import app.model.GiftTab

class GiftPagerListener(
    val panel: GiftFragment
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        panel.currentPage = (panel.pageViews[position] as ViewPager).currentItem
        val tab = panel.tabs[position] as GiftTab
        val pageGifts = panel.giftsByTab[tab]
        panel.updatePageIndicator(panel.currentPage, pageGifts)
        (panel.binding as TabPagerBinding).footerText.visibility = View.VISIBLE
    }
}
