package app.chat3

import app.util.AppUtils

import b9.b_2

/**
 * Receives errors only and passes each one to m_2.U. It never rethrows them.
 */
class ErrorLogConsumer : b_2<Throwable> {

    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }
}
