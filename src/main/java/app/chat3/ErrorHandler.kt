/*
 * Logs an RxJava error and, when it carries code 400, asks the price settings host to show the VIP
 * dialog with its fixed message.
 */
package app.chat3

import app.navigation.showVipDialog
import app.http.ApiException
import app.http.HttpStatusException
import app.util.AppUtils
import app.speech.PriceSettingsFragment

class ErrorHandler<T>(
    private val host: PriceSettingsFragment
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(error: Throwable) {
        AppUtils.logError(error)
        // The HTTP status is tried first and the API error code second, and any other error type
        // gives null, so no dialog.
        val code = (error as? HttpStatusException)?.statusCode ?: (error as? ApiException)?.errorCode
        if (code == 400) {
            host.showVipDialog("请实名后进行操作")
        }
    }
}
