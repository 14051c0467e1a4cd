/*
 * On any emitted number, clears the chat fragment's conversation list and redraws its adapter.
 */
package app.chat3

class AdapterRefreshConsumer(private val fragment: ChatFragment) : b9.b_2<Number> {

    override fun accept(t: Number) {
        fragment.conversationList.clear()
        fragment.conversationAdapter.notifyDataSetChanged()

    }

}
