/*
 * Handles taps on a comment row of a moment. A tap on the tenth row of a collapsed list expands
 * every comment in place. A tap on another user's comment passes the moment id, comment id and
 * nickname to the owning DynamicAdapter's commentListener.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemClickListener2
import app.model.Moment
import app.model.UserSession

class CommentClickListener constructor(val dynamic: Moment, val owner: DynamicAdapter) : ItemClickListener2<Moment.Comment> {
    override fun onItemClick(parent: ViewGroup, view: View, comment: Moment.Comment, position: Int) {
        val data = comment
        val rv = parent as? RecyclerView
        val adapter = rv?.adapter as? CommentAdapter
        val dynamic = dynamic
        // position 9 of a collapsed list expands all comments
        val isTypePlus = adapter != null && !adapter.showFull && position == 9
        if(isTypePlus) {
            // The flag is stored on the moment, so a later full bind in DynamicAdapter builds its
            // CommentAdapter already expanded.
            dynamic.isExpandComment = true
            adapter?.showFull = true
            adapter?.notifyDataSetChanged()
            return
        }
        // Taps on the viewer's own comment do nothing. When the parent is not a RecyclerView
        // holding a CommentAdapter, the tap also ends up here.
        if(data.userIdx != UserSession.id) {
            owner.commentListener?.invoke(dynamic.id, data.id, data.nickname)
        }
    }
}
