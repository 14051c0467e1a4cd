/*
 * An RxJava error consumer that hands each throwable to AppUtils.logError.
 */
package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = AppUtils.logError(t)
}
