package app.chat3

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

/**
 * Same behaviour as ErrorLogger: each throwable goes to AppUtils.logError.
 */
object ErrorLoggerAlt : Consumer<Throwable> {
    override fun accept(t: Throwable) = AppUtils.logError(t)
}
