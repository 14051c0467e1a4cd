package app.chat3

import b9.b_2

internal class ErrorConsumer2<T>(private val host: PhoneLoginFragment) : b_2<T> {
    override fun accept(t: T) {
        // Loading is dismissed before the error is handled. A value that is not a Throwable throws
        // ClassCastException.
        host.loadingDialog.value.dismissLoading()
        handleError(t as Throwable)
    }
}
