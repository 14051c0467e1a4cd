/*
 * Shows an unknown-error toast through AppUtils.toastError for every Throwable it receives.
 */
package app.chat3
import com.bs.chat.R

import app.util.AppUtils


object ErrorDialogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
	override fun accept(error: Throwable) {
		AppUtils.toastError(R.string.unknown_error, error)
	}
}
