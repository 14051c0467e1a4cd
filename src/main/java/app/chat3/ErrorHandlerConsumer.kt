/*
 * Handles an RxJava error by hiding the login fragment's loading state before logging the
 * throwable.
 */
package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class ErrorHandlerConsumer(
    private val fragment: LoginFragment
) : ValueConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        this.fragment.hideLoading()
        AppUtils.logError(throwable)
    }
}
