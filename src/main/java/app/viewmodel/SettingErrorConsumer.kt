package app.viewmodel

class SettingErrorConsumer<T>(private val owner: AccostVoiceVM, private val page: Int) : b9.b_2<T> {

    @Override
    override fun accept(o: T) {
        val e1 = o as Throwable
        // Forwards the error unchanged with the page that failed.
        owner.handleError(page, e1)
    }
}
