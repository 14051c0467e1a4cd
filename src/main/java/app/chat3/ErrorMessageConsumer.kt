/*
 * Shows an error toast built from a fixed string resource and the received throwable.
 */
package app.chat3

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

object ErrorMessageConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppUtils.toastError(2131952067, error)
    }
}
