package app.chat

import app.util.AppUtils

/**
 * Error handler for the logout request; every throwable is passed on unchanged.
 */
object ErrorReporter : b9.b_2<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }
}
