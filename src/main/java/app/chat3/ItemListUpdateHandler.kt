/*
 * Applies a new user-card list to the toolbar layout. It stops the footer's refresh and the
 * content view's loading indicators, then either redraws the current adapter or, on the first
 * list, builds a UserBannerAdapter whose clicks go to the fragment.
 */
package app.chat3

import app.binding.ToolbarLayoutBinding
import adapters.UserBannerAdapter
import app.model.UserCard

internal class ItemListUpdateHandler(
    private val binding: ToolbarLayoutBinding,
    private val fragment: AccostListFragment
) : (List<*>) -> Unit {

    override fun invoke(t: List<*>) {
        binding.footerView.setRefreshing(false)
        binding.contentView.apply {
            setLoading(false)
            // When an adapter already exists, the new list t is not passed to it; only a redraw is
            // requested.
            adapter?.apply {
                notifyDataSetChanged()
            } ?: run {
                setAdapter(
                    UserBannerAdapter(t as List<UserCard?>).apply {
                        clickListener = this@ItemListUpdateHandler.fragment
                        childClickListener = this@ItemListUpdateHandler.fragment
                    }
                )
            }
        }

    }
}
