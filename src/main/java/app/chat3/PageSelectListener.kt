/*
 * Shows the clear-unread view only while the first pager page is selected and sets it to GONE on
 * every other page.
 */
package app.chat3

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.MainTabsBinding2

class PageSelectListener(
    private val binding: MainTabsBinding2
): ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        binding.clearUnreadView.visibility = if (position == 0) View.VISIBLE else View.GONE
    }
}
