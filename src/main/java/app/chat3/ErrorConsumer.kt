package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** The phone login's error handler: the loading dialog goes, then the error is shown. */
internal class ErrorConsumer(private val host: PhoneLoginFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Loading is dismissed before the error is handled.
        host.progressDialog.value.dismissDialog()
        AppUtils.toastError(AppUtils.errorMessage(t), t)
    }
}
