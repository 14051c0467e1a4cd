/*
 * Rx error consumer that casts the value to Throwable and logs it.
 */
package app.chat3

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer4 : Consumer<Any> {
    override fun accept(e: Any) {
        e as Throwable
        app.util.AppUtils.logError(e)
    }
}
