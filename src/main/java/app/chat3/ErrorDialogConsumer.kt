package app.chat3

import androidx.lifecycle.m_2
import app.R

object ErrorDialogConsumer : b9.b_2<Throwable> {
	override fun accept(error: Throwable) {
		// Every error is reported with the generic unknown_error string.
		m_2.S(R.string.unknown_error, error)
	}
}
