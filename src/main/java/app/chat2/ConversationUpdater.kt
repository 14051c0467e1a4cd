package app.chat2

import app.model.Conversation

object ConversationUpdater : b9.b_2<List<Conversation>> {
    override fun accept(o: List<Conversation>) {
        DatabaseHelper.updateConversations(o)
    }
}
