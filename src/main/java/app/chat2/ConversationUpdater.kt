/*
 * Singleton Rx consumer that hands each emitted conversation list to
 * DatabaseHelper.updateConversations.
 */
package app.chat2

import app.model.Conversation

object ConversationUpdater : io.reactivex.rxjava3.functions.Consumer<List<Conversation>> {
    override fun accept(o: List<Conversation>) {
        DatabaseHelper.updateConversations(o)
    }
}
