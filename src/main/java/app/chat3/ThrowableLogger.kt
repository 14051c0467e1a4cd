package app.chat3

import androidx.lifecycle.m_2

/**
 * Forwards every error it receives to m_2.U unchanged.
 */
object ThrowableLogger : b9.b_2<Throwable> {
	override fun accept(error: Throwable) {
		m_2.U(error)
	}
}
