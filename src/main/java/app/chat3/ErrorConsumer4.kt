package app.chat3

import app.util.AppUtils


object ErrorConsumer4 : b9.b_2<Throwable> {

    override fun accept(t: Throwable) {
        // Every error is reported through one fixed message resource, with the throwable passed
        // along.
        AppUtils.toastError(2131952679, t)
    }
}
