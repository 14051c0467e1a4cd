/*
 * Applies a new VIP user list to the edit layout. It stops the row's refresh and the cell's
 * loading indicators, then either redraws the current adapter or, on the first list, builds a
 * UserCardAdapter whose clicks go to the fragment.
 */
package app.chat3

import app.binding.AbstractEditBinding
import adapters.UserCardAdapter

internal class ListUpdateHandler2(
    private val binding: AbstractEditBinding,
    private val fragment: ChatListFragment2
) :
    (List<*>) -> Unit {

    override fun invoke(t: List<*>) {

        binding.dataRow.setRefreshing(false)
        binding.dataCell.apply {
            setLoading(false)
            // When an adapter already exists, the new list t is not passed to it; only a redraw is
            // requested.
            adapter?.apply {
                notifyDataSetChanged()
            } ?: run {
                setAdapter(
                    @Suppress("UNCHECKED_CAST") UserCardAdapter(t as List<app.model.VipUserInfo?>).apply {
                        clickListener = this@ListUpdateHandler2.fragment
                        childClickListener = this@ListUpdateHandler2.fragment
                    }
                )
            }
        }
    }

}
