/*
 * Handles a loaded list of user profiles by ending the pull-to-refresh and the header's loading
 * state, then showing the profiles in the header view. It is called as a plain function, and the
 * supplied UserListFragment serves as both click listeners of the adapter.
 */
package app.chat3

import app.binding.HeaderListBinding
import adapters.AnchorAdapter
import adapter.ItemClickListener2
import app.model.UserProfile

class ListLoadedHandler(private val it2: HeaderListBinding, private val callbacks: UserListFragment)
    : Function1<List<UserProfile>, Unit> {
    @Override
    override fun invoke(items: List<UserProfile>) {
        it2.llvView.apply {
            isRefreshing = false
        }
        it2.headerView.apply {
            loading = false
        }.adapter.let {
            // Only the first call creates an AnchorAdapter with these items; later calls just call
            // notifyDataSetChanged on the adapter that is already attached.
            when(it) {
                null -> {
                    it2.headerView.adapter = AnchorAdapter(0, items).apply {
                        childClickListener = callbacks
                        @Suppress("UNCHECKED_CAST")
                        clickListener = callbacks as ItemClickListener2<UserProfile>
                    }
                }
                else -> it.notifyDataSetChanged()
            }
        }
    }
}
