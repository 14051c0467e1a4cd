/*
 * Passes each received Throwable, tagged with its page, to SpeechTechniqueListVM.handleError.
 */
package app.viewmodel

class ListErrorConsumer<T : Any>(private val owner: SpeechTechniqueListVM, private val page: Int) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(o: T) {
        val e1 = o as Throwable
        owner.handleError(page, e1)
    }
}
