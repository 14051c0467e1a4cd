/*
 * Shared RxJava error handler that only logs each Throwable it receives through AppUtils.
 */
package app.chat3

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer2 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
    }
}
