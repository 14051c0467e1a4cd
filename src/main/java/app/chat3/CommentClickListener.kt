/*
 * Opens the owning MomentDetailFragment's reply dialog for the tapped comment, passing the moment
 * id, comment id and nickname; tapping your own comment does nothing.
 */
package app.chat3

import android.view.View
import android.view.ViewGroup
import adapter.ItemClickListener2
import app.model.Moment.Comment
import app.model.UserSession

class CommentClickListener(private val owner: MomentDetailFragment) : ItemClickListener2<Comment> {
    override fun onItemClick(group: ViewGroup, view: View, item: Comment, position: Int) {
        val comment = item as Comment
        if (comment.userIdx == UserSession.id) return
        val eventInfo = MomentDetailFragment.DEFAULT_INDEX
        owner.showReplyDialog(owner.momentId, comment.id, comment.nickname)
    }
}
