package app.chat3

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives errors only and passes each one to AppUtils.logError. It never rethrows them.
 */
class ErrorLogConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }
}
