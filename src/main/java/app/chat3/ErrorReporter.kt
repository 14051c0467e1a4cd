/*
 * Rx error consumer for the login page's requests.
 */
package app.chat3

import io.reactivex.rxjava3.functions.Consumer

class ErrorReporter(private val owner: LoginFragment) : Consumer<Any> {
    override fun accept(e: Any) {
        // A value that is not a Throwable throws ClassCastException before the loading indicator
        // is hidden.
        e as Throwable
        owner.hideLoading()
        // 隐藏加载后交由通用方法处理异常
        app.util.AppUtils.toastError(app.util.AppUtils.errorMessage(e), e)
    }
}
