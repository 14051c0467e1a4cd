package app.chat3

import app.util.AppUtils


/**
 * Forwards every error it receives to AppUtils.logError unchanged.
 */
object ThrowableLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
	override fun accept(error: Throwable) {
		AppUtils.logError(error)
	}
}
