package app.chat3

import androidx.lifecycle.m_2
import b9.b_2

/**
 * Same behaviour as ErrorLogger: each throwable goes to m_2.U.
 */
object ErrorLoggerSecond : b_2<Throwable> {
    override fun accept(t: Throwable) = m_2.U(t)
}
