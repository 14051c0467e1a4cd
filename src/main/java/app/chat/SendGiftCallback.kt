package app.chat

import app.chat2.DatabaseHelper
import app.model.ChatAttachment
import app.model.Conversation
import app.model.UserSession
import app.ui4.ToastUtil
import com.hyphenate.helpdesk.callback.Callback

/**
 * On a successful send, stores the gift as a type 1 message to target 10001, then dispatches it.
 */
class SendGiftCallback(private val message: String, private val user: app.media.MediaItem) : Callback
{
    // A failure only shows a toast and stores nothing.
    override fun onError(code: Int, error: String?) {
        ToastUtil.show("发送失败 code=$code error=$error", false)
    }

    override fun onProgress(progress: Int, status: String?) {
    }

    // Saved before dispatch, with create and update time at the same instant.
    override fun onSuccess() {
        val temp = System.currentTimeMillis()
        val pp = Conversation.Sender(UserSession.id)
        val conversation = Conversation(
            timestamp = temp,
            type = 1,
            attach = ChatAttachment("", message, 0L, user.width, user.height),
            user = pp,
            userId = UserSession.id,
            otherId = 10001L
        )
        DatabaseHelper.saveMessages(conversation)
        DatabaseHelper.dispatchMessages(mutableListOf(conversation))
    }
}
