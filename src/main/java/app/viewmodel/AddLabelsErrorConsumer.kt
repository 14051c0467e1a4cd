package app.viewmodel

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed label save; the label screen stays as it is. */
object AddLabelsErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }
}
