package app.viewmodel

class FansErrorConsumer<T>(private val owner: FansVM, private val page: Int) : b9.b_2<T> {

    override fun accept(o: T) {
        val e1 = o as Throwable
        // Forwards the error unchanged with the page that failed.
        owner.handleError(page, e1)
    }
}
