package app.chat3

import app.util.AppUtils

import app.R

object ErrorDialogConsumer : b9.b_2<Throwable> {
	override fun accept(error: Throwable) {
		// Every error is reported with the generic unknown_error string.
		AppUtils.toastError(R.string.unknown_error, error)
	}
}
