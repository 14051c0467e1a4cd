/*
 * Shows a batch of chat sessions. It turns off the loading and pull-to-refresh indicators and
 * passes whether the list is non-empty to setShown. The first call builds a DynamicAdapter wired
 * to the fragment and to comment and reply-name handlers; later calls only notify the existing
 * adapter.
 */
package app.chat3

import adapters.DynamicAdapter
import app.binding.ExpandableBaseBinding

class UpdateListAction(private val listener: ChatListFragment,private val view: ExpandableBaseBinding) :
    (List<ChatSession?>) -> Unit {
    override fun invoke(result: List<ChatSession?>) {
        with(view) {
            include.setLoading(false)
            swipeRefreshLayout.isRefreshing = false
            setShown(!result.isEmpty())
            val secondaryView = include
            val adapter = secondaryView.adapter
            if (adapter == null) {
                secondaryView.adapter = DynamicAdapter(result).apply {
                    clickListener = listener
                    commentListener = CommentHandler(view, listener)
                    childClickListener = listener
                    imageClickListener = ReplyNameHandler(listener)
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
