/*
 * Function-typed callback that forwards a reply request's position, id and name to the chat
 * fragment's reply dialog.
 */
package app.chat3

class ReplyCallback(private val chatFragment: ChatFragment) : (Int, Int, String) -> Unit{
    override fun invoke(position: Int, fid: Int, replyName: String) {
        chatFragment.showReplyDialog(position, fid, replyName)
    }
}
