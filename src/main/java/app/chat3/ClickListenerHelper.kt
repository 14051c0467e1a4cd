package app.chat3

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import adapter.ItemClickListener2
import app.binding.MainContentBinding
import app.chat.ui.ConfirmDialogFragment
import app.comment.CommentApi
import app.http.lifeOnMain
import app.model.Moment
import app.model.UserSession
import app.util.AppUtils
import com.bs.chat.R

/**
 * The second click of a comment row (a long press): the user's own comments, or any comment on the
 * user's own moment, can be deleted after a confirmation. The server deletes it, then the comment
 * and its replies leave [moment] and the detail redraws.
 */
class ClickListenerHelper(
    private val moment: Moment,
    private val fragment: MomentDetailFragment,
    private val binding: MainContentBinding
) : ItemClickListener2<Moment.Comment> {
    override fun onItemClick(parent: ViewGroup, view: View, item: Moment.Comment, position: Int) {
        if (item.userIdx != UserSession.id && moment.useridx != UserSession.id) return
        val dialog = ConfirmDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("ok", android.R.string.ok)
            putInt("cancel", android.R.string.cancel)
            putInt("neutralId", 0)
            putString("message", fragment.getString(R.string.delete))
        }
        dialog.callback = { which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                CommentApi.deleteComment(moment.id, item.id)
                    .lifeOnMain(fragment)
                    .subscribe({
                        moment.delComment(item.id)
                        fragment.republishMoment(moment)
                    }, { AppUtils.toastError("删除失败，请稍后再试～", it) })
            }
        }
        dialog.showDialog(fragment.childFragmentManager, false)
    }
}
