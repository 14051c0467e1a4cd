package app.chat3

import fa.q_2
import ga.k_2

internal class ReplyNameHandler(private val host: ChatListFragment) : k_2(3), q_2<Int, Int, String, Unit> {
    /**
     * The three callback arguments are passed unchanged to the host's reply dialog.
     */
    override fun f(messageId: Int, pageType: Int, replyName: String) {
        host.showReplyDialog(messageId, pageType, replyName)
    }
}
