package app.viewmodel

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Request error handler of the phrase screens: logs the error and toasts its user-facing message. */
object ErrorToastConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.toastError(AppUtils.errorMessage(t), t)
    }
}
