/*
 * RxJava consumer that passes each error unchanged to AppUtils.logError.
 */
package app.viewmodel

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

val errorConsumerAlt = Consumer<Throwable> {
    AppUtils.logError(it)
}
