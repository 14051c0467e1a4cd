/*
 * Passes each Boolean to ChatTabFragment.updateVisibility only while the pager is on page index 1;
 * a null there throws.
 */
package app.chat3

import app.binding.TabPagerBaseBinding

class TabSwitchObserver(private val binding: TabPagerBaseBinding, private val fragment: ChatTabFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val isLoggedIn = result as Boolean?
        if (binding.viewPager.getCurrentItem() == 1) {
            ChatTabFragment.updateVisibility(fragment, binding, isLoggedIn!!)
        }
    }
}
