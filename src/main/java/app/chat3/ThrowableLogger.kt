package app.chat3

import app.util.AppUtils


/**
 * Forwards every error it receives to m_2.U unchanged.
 */
object ThrowableLogger : b9.b_2<Throwable> {
	override fun accept(error: Throwable) {
		AppUtils.logError(error)
	}
}
