/*
 * Shared RxJava error consumer that only logs each throwable it receives.
 */
package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer5 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
    }
}
