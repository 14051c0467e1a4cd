/*
 * Logs a Throwable through AppUtils.logError; a value that is not a Throwable fails the cast with
 * ClassCastException.
 */
package app.viewmodel

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class ThrowableLogger<T : Any> : ValueConsumer<T> {
    companion object {
        val instance = ThrowableLogger<Any>()
    }

    override fun accept(t: T) {
        t as Throwable
        AppUtils.logError(t)
    }

}
