/*
 * Rx consumer that ignores the emitted list and, only when deleteFiles is set, posts each given
 * conversation on RxBus.
 */
package app.chat2

import app.chat.RxBus
import app.model.Conversation

class ConversationDeleter(
    private val deleteFiles: Boolean,
    private vararg val conversations: Conversation
) : io.reactivex.rxjava3.functions.Consumer<List<Any>> {
    override fun accept(o: List<Any>) {
        if (deleteFiles) {
            for (conversation in conversations) {
                RxBus.post(conversation)
            }
        }
    }
}
