/*
 * Logs any Throwable handed to it; the shared instance serves as a reusable error consumer.
 */
package app.viewmodel

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class ErrorReporter<T : Any> : ValueConsumer<T> {
    companion object {
        val instance = ErrorReporter<Any>()
    }

    override fun accept(t: T) {
        t as Throwable
        AppUtils.logError(t)
    }
}
