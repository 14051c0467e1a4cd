package app.chat2

import java.util.concurrent.Callable

/**
 * Deletes one conversation in a single transaction: its row in chat_info and all its messages in
 * conversation_info. Returns the number of messages deleted.
 */
class DeleteConversationCall(private val otherId: Long) : Callable<Int> {
    override fun call(): Int =
        DatabaseHelper.getDatabase().runInTransaction(Callable {
            DatabaseHelper.getConversationDao().deleteByOtherId(otherId)
            DatabaseHelper.getMessageDao().deleteByOtherId(otherId)
        })
}
