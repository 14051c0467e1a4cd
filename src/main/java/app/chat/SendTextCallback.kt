package app.chat

import app.chat2.DatabaseHelper
import app.model.Conversation
import app.model.UserSession
import app.ui4.ToastUtil
import com.blankj.utilcode.util.Utils
import com.bs.chat.R
import com.hyphenate.helpdesk.callback.Callback

class SendTextCallback(private val message: String) : Callback
{
    override fun onError(code: Int, error: String?) {
        ToastUtil.show("发送失败 code=$code error=$error", false)
    }

    override fun onProgress(progress: Int, status: String?) {
    }

    // Only after a successful send is the text saved locally as a type 0 message to target 10001
    // and then dispatched. A failure just shows a toast.
    override fun onSuccess() {
        val temp = System.currentTimeMillis()
        val pp = Conversation.Sender(UserSession.id)
        val conversation = Conversation(
            // Numbered as the chat's picture send numbers a message no server has numbered yet.
            msgId = -MessageSender.nextLocalId(),
            timestamp = temp,
            type = 0,
            text = message,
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
