/*
 * Applies a loaded list to an expandable row. The row expands only when the list is non-empty, and
 * both loading indicators stop. The first load creates a UserListAdapter that uses the fragment as
 * both click listeners; later loads only notify it.
 */
package app.chat3

import adapters.UserListAdapter
import app.binding.ExpandableRowBinding
import app.speech.UserListFragment

class MomentsLoadedAction(private val binding: ExpandableRowBinding, private val fragment: UserListFragment) : (Any?) -> Unit {

    override fun invoke(top: Any?) {
        val topIds = top as List<*>?
        binding.let {
            it.isExpanded = !topIds.isNullOrEmpty()

            it.headerView.apply {
                setLoading(false)
                it.detailView.isRefreshing = false
                val adapter = adapter
                if (adapter == null) {
                    // topIds!! throws if the first emission is null.
                    this.adapter = UserListAdapter(dataList = topIds!!).also {
                        it.itemChildClickListener = fragment
                        it.itemClickListener = fragment
                    }
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
