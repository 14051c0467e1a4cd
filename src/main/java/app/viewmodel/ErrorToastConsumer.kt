package app.viewmodel

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Toasts a user-facing message for a request error and logs it. */
object ErrorToastConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.toastError(AppUtils.errorMessage(t), t)
    }
}
