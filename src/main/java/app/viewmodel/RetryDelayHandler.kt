package app.viewmodel

import app.util.AppUtils

import app.ui4.ToastUtil
import io.reactivex.rxjava3.functions.Consumer
import functions.ValueMapper
import java.util.concurrent.TimeUnit
import rx.Timers

class RetryDelayHandler : Consumer<Any?>, ValueMapper<String, Any> {

    companion object {
        /**
         * logger and retrier are separate instances of the same class; the caller decides which
         * method it uses.
         */
        val logger = RetryDelayHandler()

        val retrier = RetryDelayHandler()
    }

    override fun accept(t: Any?) {
        t as Throwable
        AppUtils.logError(t)
    }

    /**
     * The input string is ignored; every call shows the toast and returns a new timer.
     */
    override fun apply(t: String): Any {
        ToastUtil.show(R.string.try_login_msg1, false)
        return Timers.timer(61, 1, TimeUnit.SECONDS)
    }

}
