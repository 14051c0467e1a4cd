/*
 * Reacts to any Rx error by showing the load-failed-and-retry toast together with the throwable.
 */
package app.chat3
import com.bs.chat.R

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

object ErrorToast2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        AppUtils.toastError(R.string.load_fail_and_retry, e)
    }
}
