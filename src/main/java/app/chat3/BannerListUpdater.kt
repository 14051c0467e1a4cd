/*
 * Wraps the received banners in one UserCard marked isBanner, inserts it into the fragment view
 * model's item list and redraws the whole list.
 */
package app.chat3

import app.binding.ToolbarLayoutBinding
import app.model.UserCard
import app.model.Banner2

class BannerListUpdater(
    private val binding: ToolbarLayoutBinding,
    private val fragment: AccostListFragment
) : Function1<List<Banner2>, Unit> {

    override fun invoke(items: List<Banner2>) {
        val banner = UserCard().apply {
            isBanner = true
            listBanner = items
        }
        val count = fragment.chatViewModel.items.value?.size
        // the banner goes in after the first ten items
        if (count!! >= 10) {
            fragment.chatViewModel.items.value?.add(10, banner)
            binding.contentView.adapter?.notifyDataSetChanged()
        }
    }
}
