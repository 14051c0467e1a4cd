package app.chat3
import com.bs.chat.R

import app.util.AppUtils

import app.rx.ItemConsumer

/**
 * Stateless shared consumer that reports a load failure with a retry message and the throwable.
 */
object ErrorToast2 : ItemConsumer<Throwable> {
    override fun accept(e: Throwable) {
        AppUtils.toastError(R.string.load_fail_and_retry, e)
    }
}
