/*
 * Logs any error from a stream through AppUtils.logError and does nothing else.
 */
package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer3 : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppUtils.logError(error)
    }
}
