package app.chat

import app.chat2.DatabaseHelper
import app.json.JsonUtil
import app.model.ChatAttachment
import app.model.Conversation
import app.model.MediaItem
import app.model.UserSession
import app.socket.SocketClient
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicLong

/**
 * Builds the chat messages this user sends and hands them on: to the socket server
 * ([SocketClient.sendChatMessage]), to the upload queue (local media files) and, through
 * [RxBus], to the open chat screens.
 *
 * Message types: 0 text, 1 image, 3 voice, 9 accost (greeting gift), 11 red-packet accost.
 */
object MessageSender {
    private val lastLocalId = AtomicLong(System.currentTimeMillis())

    /** A new local id: increasing, based on the clock. */
    @JvmStatic
    fun nextLocalId(): Long {
        while (true) {
            val last = lastLocalId.get()
            val next = maxOf(last + 1, System.currentTimeMillis())
            if (lastLocalId.compareAndSet(last, next)) return next
        }
    }

    private fun newMessage(otherId: Long, type: Int, text: String?, attach: ChatAttachment) = Conversation(
        localId = nextLocalId(),
        type = type,
        timestamp = System.currentTimeMillis(),
        text = text,
        attach = attach,
        user = Conversation.Sender(UserSession.id, UserSession.liveName.value, UserSession.livePhoto.value),
        userId = UserSession.id,
        otherId = otherId
    )

    private fun storeUnsent(message: Conversation) {
        DatabaseHelper.getMessageDao().insert(message).subscribeOn(Schedulers.io()).blockingGet()
    }

    /** A text message to [otherId]; not sent yet. */
    @JvmStatic
    fun createTextMessage(otherId: Long, text: String): Conversation =
        newMessage(otherId, 0, text, ChatAttachment()).also {
            // Stored unsent (localId set, msgId 0) without showing it: the server's echo (320001)
            // marks the row sent and shows it, and a copy the server never echoes can be resent.
            // Stored before it returns, so that an echo quicker than the database finds the row.
            storeUnsent(it)
        }

    /**
     * A voice message of [seconds] to [otherId] whose sound is at [path] (a local file, or a URL
     * when already uploaded); not sent yet.
     */
    @JvmStatic
    fun createImageMessage(seconds: Int, otherId: Long, path: String): Conversation =
        newMessage(otherId, 3, null, ChatAttachment(url = path, sec = seconds)).also {
            // Stored unsent like a text: the server's echo of the uploaded message marks it sent.
            storeUnsent(it)
        }

    /**
     * Shows [message] in the chat screens (RxBus) and sends it: a local media file is uploaded
     * first ([UploadQueue]), anything else goes to the socket server at once.
     */
    @JvmStatic
    fun saveConversation(message: Conversation): Conversation {
        RxBus.post(message)
        val url = message.attach.url
        if ((message.type == 1 || message.type == 3) && url != null && !url.startsWith("http")) {
            UploadQueue.upload(MediaItem(message.type, message.localId, url))
        } else {
            SocketClient.sendChatMessage(message.otherId, JsonUtil.toJson(message))
        }
        return message
    }

    /** Greets [otherId] with the accost gift; [accostType] is 1 when a girl sends it, else 0. */
    @JvmStatic
    fun sendGiftMessage(otherId: Long, accostType: Int) {
        val message = newMessage(otherId, 9, null, ChatAttachment(accostType = accostType))
        SocketClient.sendChatMessage(otherId, JsonUtil.toJson(message))
    }

    /** Answers a red-packet accost from [otherId]; [accostType] says how (2 = reply). */
    @JvmStatic
    fun sendRedPacketReply(otherId: Long, accostType: Int) {
        val message = newMessage(otherId, 11, null, ChatAttachment(accostType = accostType))
        SocketClient.sendChatMessage(otherId, JsonUtil.toJson(message))
    }
}
