/*
 * Applied to an AccostState emission. It rebuilds the fragment's selectedIds from every listed
 * user's useridx, then creates the ImageSelectAdapter on first use or refreshes the existing one.
 */
package app.chat.ui

import adapters.ImageSelectAdapter
import app.binding.AbstractButtonListBinding
import app.model.AccostState

class FriendListUpdater(
    private val fragment: MultiSelectFragment,
    private val binding: AbstractButtonListBinding
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        val data = it as AccostState
        // Cleared first so ids from earlier emissions don't linger.
        fragment.selectedIds.clear()
        for (f in data .list) {
            fragment.selectedIds.add(f.useridx)
        }
        val adapter = binding.recycler.adapter
        if (adapter == null) {
            val sa = ImageSelectAdapter(data .list)
            sa.childClickListener = fragment
            binding.recycler.adapter = sa
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
