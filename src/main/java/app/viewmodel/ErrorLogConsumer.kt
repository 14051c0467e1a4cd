package app.viewmodel

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Logs a request error; nothing is shown. */
class ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }

    companion object {
        @JvmField
        val instance = ErrorLogConsumer()
    }
}
