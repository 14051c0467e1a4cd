/*
 * A stateless singleton consumer that logs every received Rx error through AppUtils.
 */
package app.chat3

import app.util.AppUtils

internal object ThrowableReporter : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
    }
}
