/*
 * Singleton RxJava error consumer that passes each throwable to AppUtils.logError.
 */
package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer as b_2

object ExceptionLogger : b_2<Throwable> {
    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
    }
}
