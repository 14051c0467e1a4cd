package app.viewmodel

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Logs a request error; nothing is shown. */
object ErrorReportConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }
}
