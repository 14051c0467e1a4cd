/*
 * On each page selection, asks the chat view model whether that page position has data and updates
 * the fragment's visibility state to match.
 */
package app.chat3

import androidx.viewpager.widget.ViewPager
import app.binding.TabPagerBaseBinding

class TabPageChangeListener2(
    private val binding: TabPagerBaseBinding,
    private val fragment: ChatTabFragment
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val chatViewModel = this.fragment.getChatViewModel()
        val hasData = chatViewModel.hasData(position)
        ChatTabFragment.updateVisibility(this.fragment, binding, hasData)
    }
}
