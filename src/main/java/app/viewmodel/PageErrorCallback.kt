/*
 * Passes a failure for its page to MyMomentsVM.handleError, cast to Throwable.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class PageErrorCallback<T : Any>(private val owner: MyMomentsVM, private val page: Int) :
    Consumer<T> {
    override fun accept(t: T) {
        owner.handleError(page, t as Throwable)
    }

}
