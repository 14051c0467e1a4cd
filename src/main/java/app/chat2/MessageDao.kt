package app.chat2

import app.model.Conversation

interface MessageDao {

    fun countMessages(otherId: Long): Int

    fun countUnreadBetween(otherId: Long, userId: Long): Int

    fun loadMessagesAsync(otherId: Long): i9.b_2

    suspend fun loadMessagesSuspend(otherId: Long, limit: Int): List<Conversation>

    fun loadPageAsync(limit: Int, otherId: Long): i9.b_2

    fun deleteMessagesAsync(vararg conversations: Conversation): i9.b_2

    fun insertMessageAsync(otherId: Long, userId: Long, text: String, extra: String): i9.b_2

    fun updateMessageAsync(
        otherId: Long, userId: Long, text: String, head: String, attach: String,
        fromId: Long, time: Long
    ): i9.b_2

    fun markReadAsync(otherId: Long, userId: Long): i9.b_2
}
