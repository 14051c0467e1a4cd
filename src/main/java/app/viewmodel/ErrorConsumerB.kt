/*
 * Another RxJava error consumer that only logs through AppUtils.logError.
 */
package app.viewmodel

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

val errorConsumerB = Consumer<Throwable> {
    AppUtils.logError(it)
}
