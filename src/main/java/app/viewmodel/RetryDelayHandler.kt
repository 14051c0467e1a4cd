/*
 * One class serves two roles: as a Consumer it logs a Throwable, and as a Function it turns any
 * string into a toast plus a countdown Observable. Both companion instances are the same type and
 * behave alike.
 */
package app.viewmodel

import app.util.AppUtils

import app.ui4.ToastUtil
import io.reactivex.rxjava3.functions.Consumer
import com.bs.chat.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class RetryDelayHandler : Consumer<Any>, Function<String, Observable<Long>> {

    companion object {
        val logger = RetryDelayHandler()

        val retrier = RetryDelayHandler()
    }

    override fun accept(t: Any) {
        t as Throwable
        AppUtils.logError(t)
    }

    override fun apply(t: String): Observable<Long> {
        ToastUtil.show(R.string.try_login_msg1, false)
        // 61 ticks, one a second, starting at once: a 60-second countdown.
        return Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
    }

}
