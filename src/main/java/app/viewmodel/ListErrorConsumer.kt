package app.viewmodel

class ListErrorConsumer<T>(private val owner: SpeechTechniqueListVM, private val page: Int) : b9.b_2<T> {

    override fun accept(o: T) {
        val e1 = o as Throwable
        // Forwards the error unchanged, tagged with the page it came from.
        owner.handleError(page, e1)
    }
}
