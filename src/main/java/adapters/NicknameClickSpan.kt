/*
 * Click span for the commenter's nickname in a plain comment: a tap opens the comment author's
 * profile through the binding's context, and the link styling comes from NicknameSpan.
 */
package adapters

import android.view.View
import app.binding.ContentBaseBinding
import app.model.Moment
import app.navigation.openUserProfileInContext

class NicknameClickSpan(
    private val binding: ContentBaseBinding,
    private val comment: Moment.Comment, // 传入被点击的评论数据
) : CommentAdapter.NicknameSpan() {
    override fun onClick(widget: View) {
        binding.root.context.openUserProfileInContext(comment.userIdx)
    }
}
