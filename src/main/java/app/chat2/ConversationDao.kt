package app.chat2

import app.model.ChatConversation

interface ConversationDao {

    fun findByOtherId(otherId: Long): ChatConversation?

    fun insert(vararg conversation: ChatConversation)

    fun loadAll(): f1.u_2

    suspend fun loadAllSuspend(): List<ChatConversation>

    fun countUnread(otherId: Long): Int

    fun updateTopAsync(top: Int, otherId: Long): i9.b_2

    fun loadTopAsync(): i9.b_2

    fun deleteByOtherIdAsync(otherId: Long): i9.b_2

    fun observeAll(): f1.u_2

    fun saveAsync(conversation: ChatConversation): i9.b_2
}
