package app.chat

import app.chat2.DatabaseHelper
import app.model.ChatAttachment
import app.model.Conversation
import app.model.UserSession
import app.ui4.ToastUtil
import com.blankj.utilcode.util.Utils
import com.bs.chat.R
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
            // Numbered as the chat's picture send numbers a message no server has numbered yet.
            msgId = -MessageSender.nextLocalId(),
            timestamp = temp,
            type = 1,
            attach = ChatAttachment("", message, 0L, user.width, user.height),
            user = pp,
            userId = UserSession.id,
            // The row keeps the help desk's name and logo, as its answers (ChatMessageListener) give them.
            otherName = Utils.getApp().getString(R.string.official_servicer),
            otherHead = "http://oss.service.example/images/logo/kefu.png",
            otherId = 10001L
        )
        DatabaseHelper.saveMessages(conversation)
        DatabaseHelper.dispatchMessages(mutableListOf(conversation))
    }
}
