package app.chat

import app.chat2.DatabaseHelper
import app.model.Conversation
import app.model.UserSession
import app.ui4.ToastUtil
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
            timestamp = temp,
            type = 0,
            text = message,
            user = pp,
            userId = UserSession.id,
            otherId = 10001L
        )
        DatabaseHelper.saveMessages(conversation)
        DatabaseHelper.dispatchMessages(mutableListOf(conversation))
    }
}
