/*
 * After a comment delete succeeds, removes the comment from the matching moment and republishes
 * the feed list so observers redraw.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class DeleteCommentCallback<T : Any>(
    private val owner: MomentFeedVM,
    private val momentId: Int,
    private val commentId: Int
) : ValueConsumer<T> {
    override fun accept(t: T) {
        val list = owner.getCurrentList()
        for (item in list) {
            if (item.id == momentId) {
                item.delComment(commentId)
                // Only the first moment with that id is changed; if none matches, the LiveData is
                // left untouched.
                owner.items.value = owner.getCurrentList()
                break
            }
        }
    }
}
