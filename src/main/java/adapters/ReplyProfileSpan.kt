/*
 * Click span for the replied-to nickname in a reply line. It holds the replied comment, which is
 * null when that comment was not found in the list; in that case a tap does nothing, and otherwise
 * it opens that comment author's profile.
 */
package adapters

import android.view.View
import app.binding.ContentBaseBinding
import app.model.Moment
import app.navigation.openUserProfileInContext

class ReplyProfileSpan(
    private val binding: ContentBaseBinding,
    private val comment: Moment.Comment?, // 传入被点击的评论数据
) : CommentAdapter.NicknameSpan() {
    override fun onClick(widget: View) {
        comment?.let {
            binding.root.context.openUserProfileInContext(comment.userIdx)
        }
    }
}
