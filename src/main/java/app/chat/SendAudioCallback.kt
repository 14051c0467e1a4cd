package app.chat

import app.chat2.DatabaseHelper
import app.model.ChatAttachment
import app.model.Conversation
import app.model.UserSession
import app.ui4.ToastUtil
import com.blankj.utilcode.util.Utils
import com.bs.chat.R
import com.hyphenate.helpdesk.callback.Callback

class SendAudioCallback(private val url: String, private val time: Int) : Callback
{
    // A failure only shows a toast and stores nothing locally.
    override fun onError(code: Int, error: String?) {
        ToastUtil.show("发送失败 code=$code error=$error", false)
    }

    override fun onProgress(progress: Int, status: String?) {
    }

    // Stored as a type 3 message with the uploaded url and duration, and saved before it is
    // dispatched.
    override fun onSuccess() {
        val temp = System.currentTimeMillis()
        val pp = Conversation.Sender(UserSession.id)
        val conversation = Conversation(
            // Numbered as the chat's picture send numbers a message no server has numbered yet.
            msgId = -MessageSender.nextLocalId(),
            timestamp = temp,
            type = 3,
            attach = ChatAttachment(url, sec = time),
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
