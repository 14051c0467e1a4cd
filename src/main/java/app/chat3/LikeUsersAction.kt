/*
 * Binds a moment's liked users into a recycler view, creating the adapter and its click listener
 * on the first call and only refreshing it on later calls.
 */
package app.chat3

import adapters.MemberAdapter
import app.binding.RecyclerBinding
import app.model.Moment

class LikeUsersAction(
    private val binding: RecyclerBinding,
    private val listener: DynamicFragment
) : (Moment) -> Unit {

    override fun invoke(moment: Moment) {
        val adapter = binding.recyclerView.adapter
        if (adapter == null) {
            binding.recyclerView.adapter = MemberAdapter(moment.likeUsers).apply {
                this.clickListener = listener
            }
        } else {
            // Later calls keep the existing adapter and its listener and only signal that the data
            // changed.
            adapter.notifyDataSetChanged()
        }
    }
}
