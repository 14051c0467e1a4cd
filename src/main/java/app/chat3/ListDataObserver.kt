package app.chat3

import androidx.lifecycle.Observer
import app.binding.ImageIndicatorPagerBinding
import app.model.TabItem

/** Each new tab list rebuilds the home list's pager and indicator (see [MagicTabsAction]). */
class ListDataObserver(
    private val binding: ImageIndicatorPagerBinding,
    private val fragment: FilterableListFragment
) : Observer<List<TabItem>> {
    override fun onChanged(value: List<TabItem>) {
        MagicTabsAction(binding, fragment).invoke(value)
    }
}
