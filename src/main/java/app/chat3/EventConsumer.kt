/*
 * Passes each emitted value to the ChatFragment's view model as a Moment.Comment, along with the
 * fixed type. Any other value throws ClassCastException at the cast.
 */
package app.chat3

import app.model.Moment
import io.reactivex.rxjava3.functions.Consumer

class EventConsumer<T : Any>(
    @PublishedApi internal val owner: ChatFragment,
    @PublishedApi internal val type: Int,
) : Consumer<T> {

    override fun accept(t: T) {
        @Suppress("UNCHECKED_CAST")
        val comment = t as Moment.Comment
        owner.getViewModel().updateComment(comment, type)
    }
}
