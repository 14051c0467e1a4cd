/*
 * Rx error handler that toasts each throwable with one fixed message resource.
 */
package app.chat3

import app.util.AppUtils


object ErrorConsumer4 : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        AppUtils.toastError(2131952679, t)
    }
}
