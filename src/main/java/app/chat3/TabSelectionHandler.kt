/*
 * Applies a visibility flag to the fragment's views only while the pager shows the first page;
 * other pages ignore it.
 */
package app.chat3

import app.binding.TabPagerBaseBinding

class TabSelectionHandler(
    private val binding: TabPagerBaseBinding,
    private val fragment: ChatTabFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (binding.viewPager.getCurrentItem() == 0) {
            ChatTabFragment.updateVisibility(this.fragment, binding, visible)
        }
    }
}
