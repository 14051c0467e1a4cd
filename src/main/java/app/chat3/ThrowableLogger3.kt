/*
 * Singleton RxJava error consumer that passes each throwable to AppUtils.logError.
 */
package app.chat3

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger3 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
    }
}
