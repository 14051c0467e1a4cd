package app.chat3

import android.view.ViewGroup
import android.view.View
import adapter.ItemClickListener2
import app.model.Moment
import app.model.UserSession

/**
 * A tap on a comment of the moment detail answers it: the reply dialog opens for that comment
 * (its id is the replied comment, its author's name the hint). The user's own comments get no reply
 * dialog.
 */
class CommentItemClickListener(private val fragment: MomentDetailFragment) : ItemClickListener2<Moment.Comment> {
    override fun onItemClick(parent: ViewGroup, view: View, item: Moment.Comment, position: Int) {
        val moment = fragment.moment ?: return
        if (item.userIdx == UserSession.id) return
        fragment.showReplyDialog(moment.id, item.id, item.nickname)
    }
}
