package app.chat3

import app.navigation.showVipDialog
import app.speech.PriceSettingsFragment

class ErrorHandler<T>(
    private val host: PriceSettingsFragment
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(error: Throwable) {
        // Every error is logged, but only HTTP 400 opens the VIP dialog.
        error.logError()
        val code = error.httpCode()
        if (code == 400) {
            host.showVipDialog("请实名后进行操作")
        }
    }
}
