/*
 * An Rx error consumer that passes every error to AppUtils.logError.
 */
package app.chat

import app.util.AppUtils

object ErrorReporter : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }
}
