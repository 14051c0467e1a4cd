package app.chat3

import app.util.AppUtils

import b9.b_2

object ThrowableLogger3 : b_2<Throwable> {

    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
    }
}
