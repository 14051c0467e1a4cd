package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Error handler of the accost voice requests: logs the error. */
object RxErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = AppUtils.logError(t)
}
