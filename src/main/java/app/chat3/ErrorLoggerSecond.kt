package app.chat3

import app.util.AppUtils

import b9.b_2

/**
 * Same behaviour as ErrorLogger: each throwable goes to m_2.U.
 */
object ErrorLoggerSecond : b_2<Throwable> {
    override fun accept(t: Throwable) = AppUtils.logError(t)
}
