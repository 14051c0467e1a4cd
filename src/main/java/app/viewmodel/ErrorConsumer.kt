package app.viewmodel

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards any request error unchanged to AppUtils.logError.
 */
val errorConsumer = Consumer<Throwable> {
    AppUtils.logError(it)
}
