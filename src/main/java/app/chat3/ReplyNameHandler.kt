/*
 * Passes a callback's message id, page type and reply name unchanged to the chat list fragment's
 * showReplyDialog.
 */
package app.chat3

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class ReplyNameHandler(private val host: ChatListFragment) : Lambda<Unit>(3), Function3<Int, Int, String, Unit> {
    override fun invoke(messageId: Int, pageType: Int, replyName: String) {
        host.showReplyDialog(messageId, pageType, replyName)
    }
}
