package app.chat3

import app.model.Moment
import io.reactivex.rxjava3.functions.Consumer

/**
 * A comment on moment [postId] was saved: it is added to the shown moment (when that is still the
 * same moment) and the moment is published again so the comment list redraws.
 */
class AddCommentSuccess(private val fragment: MomentDetailFragment, private val postId: Int) : Consumer<Moment.Comment> {
    override fun accept(comment: Moment.Comment) {
        val moment = fragment.moment ?: return
        if (moment.id != postId) return
        moment.insertComment(comment)
        fragment.republishMoment(moment)
    }
}
