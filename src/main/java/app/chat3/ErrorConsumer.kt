package app.chat3

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer2<T>(private val host: PhoneLoginFragment) : Consumer<T> {
    override fun accept(t: T) {
        // Loading is dismissed before the error is handled. A value that is not a Throwable throws
        // ClassCastException.
        host.loadingDialog.value.dismissLoading()
        handleError(t as Throwable)
    }
}
