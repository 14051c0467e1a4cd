/*
 * Turns any failure from the add flow into an error toast that carries the throwable.
 */
package app.chat.ui

import app.util.AppUtils
import com.bs.chat.R
import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.toastError(R.string.add_dynamic_fail, t)
    }
}
