/*
 * Loads every conversation relation through the DAO's suspend loader. When some exist, it shows
 * scrollRecyclerView with an OtherUserAdapter whose clicks go to the fragment, then passes the
 * list to MH.initTabs.
 */
package app.chat3

import adapters.OtherUserAdapter
import androidx.core.view.isVisible
import app.binding.ImageIndicatorPagerBinding
import app.chat2.DatabaseHelper
import app.widget.MH

suspend fun initScroll(binding: ImageIndicatorPagerBinding, fragment: FilterableListFragment) {
    val dao = DatabaseHelper.getConversationDao()
    val relationList = dao.loadAllSuspend()
    // With no relations, the view's visibility and adapter are left as they were.
    if (relationList.isNotEmpty()) {
        binding.scrollRecyclerView.isVisible = true
        binding.scrollRecyclerView.adapter = OtherUserAdapter(relationList).apply {
            clickListener = fragment
        }
        MH.initTabs(binding.scrollRecyclerView)
    }
}
