/*
 * Builds a tab pager from a list of tab items, giving the pager adapter one page per item and
 * binding the title indicator to the same pager and count.
 */
package app.chat3

import app.binding.ImageIndicatorPagerBinding
import app.model.TabItem
import app.navigation.createDefaultPagerAdapter
import app.ui4.IndicatorBinder

class MagicTabsAction(
    private val binding: ImageIndicatorPagerBinding,
    private val adapterOwner: FilterableListFragment
) : (List<TabItem>) -> Unit {

    override fun invoke(tabs: List<TabItem>) {
        binding.pager.adapter = adapterOwner.createDefaultPagerAdapter(
            tabs.size,
            valueFactory = TabFragmentFactory2(tabs)
        )
        // Runs after the adapter is set, and each tab title is read by index from the same list
        // that built the pages.
        IndicatorBinder.bindTitleIndicator(
            binding.indicator, binding.pager,
            tabs.size,
            TabTitleAction(tabs)
        )
    }
}
