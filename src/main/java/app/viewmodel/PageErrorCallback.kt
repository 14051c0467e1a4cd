package app.viewmodel

import functions.ValueConsumer

class PageErrorCallback<T>(private val owner: MyMomentsVM, private val page: Int) :
    ValueConsumer<T> {
    override fun accept(t: T) {
        // page goes along with the error so the owner knows which page failed.
        owner.handleError(page, t as Throwable)
    }

}
