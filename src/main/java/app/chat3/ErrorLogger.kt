package app.chat3

import androidx.lifecycle.m_2
import b9.b_2

/**
 * Passes every received throwable unchanged to m_2.U.
 */
object ErrorLogger : b_2<Throwable> {
    override fun accept(t: Throwable) = m_2.U(t)
}
