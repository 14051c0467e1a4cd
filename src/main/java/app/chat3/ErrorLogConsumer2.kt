/*
 * Sends each error it receives to AppUtils.logError and does nothing else.
 */
package app.chat3

import app.util.AppUtils

object ErrorLogConsumer2 : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }

}
