package app.chat2

import androidx.lifecycle.LiveData
import app.model.ChatConversation
import io.reactivex.rxjava3.core.Single

interface ConversationDao {

    fun findByOtherId(otherId: Long): ChatConversation?

    fun insert(vararg conversation: ChatConversation)

    /** Sum of unreadCount over all conversations (null while the table is empty). */
    fun getUnreadCount(): LiveData<Int>

    suspend fun loadAllSuspend(): List<ChatConversation>

    fun deleteByOtherId(otherId: Long): Int

    /** Adds a call to the call-record entry (otherId -1): count more unread, latest time. */
    fun addCallRecord(count: Int, time: Long): Single<Int>

    fun markAllRead(): Single<Int>

    fun markRead(otherId: Long): Single<Int>

    fun observeAll(): LiveData<List<ChatConversation>>

    fun update(conversation: ChatConversation): Single<Int>
}
