/*
 * Switches the binding's view pager to the page at the given index.
 */
package app.chat3

import app.binding.TabPagerBaseBinding

class PagerSelectorFunction(private val binding: TabPagerBaseBinding) : (Int) -> Unit {
	override fun invoke(index: Int) {
		binding.viewPager.currentItem = index
	}
}
