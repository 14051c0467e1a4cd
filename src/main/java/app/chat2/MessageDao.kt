package app.chat2

import app.model.Conversation
import io.reactivex.rxjava3.core.Single

interface MessageDao {

    /** Deletes every message of one conversation. */
    fun deleteByOtherId(otherId: Long): Int

    /** Deletes the local (not yet acknowledged) copy of a sent message. */
    fun deleteLocal(otherId: Long, localId: Long): Int

    /** The peer has read my messages in this conversation: sets the read bit of their flag. */
    fun updateStatus(otherId: Long): Single<Int>

    suspend fun loadMessagesSuspend(otherId: Long, offset: Int): List<Conversation>

    /** Marks the gift I sent to otherId as received. */
    fun updateGift(giftId: Int, otherId: Long): Single<Int>

    /** Inserts or replaces the messages; the ids are in argument order. */
    fun insert(vararg conversations: Conversation): Single<List<Long>>

    fun updateMediaUrl(otherId: Long, localId: Long, url: String?, thumbUrl: String?): Single<Int>

    /** The server acknowledged a sent message: stores its text, urls, msgId and time, clears localId. */
    fun updateSent(
        otherId: Long, localId: Long, text: String?, url: String?, thumbUrl: String?,
        msgId: Long, timestamp: Long
    ): Single<Int>

    fun markVoicePlayed(otherId: Long, msgId: Long): Single<Int>
}
