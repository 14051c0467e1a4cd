package app.chat3

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.model.TabItem

/**
 * Pages of the home list's tabs: page i is the user list of [tabs] i, asked for by the tab's id
 * (the "tabId" argument of AccostListFragment).
 */
class TabFragmentFactory2(private val tabs: List<TabItem>) : (Int) -> Fragment {
    override fun invoke(index: Int): Fragment {
        return AccostListFragment().apply {
            arguments = Bundle().apply { putInt("tabId", tabs[index].id) }
        }
    }
}
