/*
 * Hands each received Throwable, with the page it was bound to, to SpeechTechniqueVM.handleError.
 */
package app.viewmodel

class CategoryErrorConsumer<T : Any>(private val owner: SpeechTechniqueVM, private val page: Int) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(o: T) {
        val e1 = o as Throwable
        owner.handleError(page, e1)
    }
}
