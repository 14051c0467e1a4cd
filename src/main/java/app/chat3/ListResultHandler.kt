/*
 * Applies a feed list result by clearing the moment notify count, marking whether data exists and
 * stopping both refresh indicators. It then attaches a CommentAdapter2 on first use or refreshes
 * the existing one.
 */
package app.chat3

import app.binding.ToggleHeaderBinding
import app.model.UserSession
import adapters.CommentAdapter2

class ListResultHandler(
    private val binding: ToggleHeaderBinding,
    private val callback: FeedFragment
) : Function1<List<Any>?, Unit> {
    override fun invoke(t: List<Any>?) {
        UserSession.clearMomentNotifyCount()
        // Null and empty lists both count as no data.
        val hasItems = !t.isNullOrEmpty()
        binding.setHasData(hasItems)
        binding.list_view.setRefreshing(false)
        binding.header_view.setLoading(false)
        val headerView = binding.header_view
        val adapter = headerView.adapter
        if (adapter == null) {
            val newAdapter = CommentAdapter2(t!!)
            newAdapter.clickListener = callback
            newAdapter.childClickListener = callback
            headerView.setAdapter(newAdapter)
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
