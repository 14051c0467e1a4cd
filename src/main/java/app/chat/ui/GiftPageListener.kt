/*
 * Tracks page changes inside one tab, storing the new page on the panel and redrawing its dots
 * from that tab's gifts.
 */
package app.chat.ui

import androidx.viewpager.widget.ViewPager
import app.model.GiftMessage

class GiftPageListener(
    val panel: GiftFragment,
    val pageGifts: List<GiftMessage>
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        panel.currentPage = position
        panel.updatePageIndicator(position, pageGifts)
    }
}
