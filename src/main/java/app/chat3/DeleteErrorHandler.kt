package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Failure of a moment delete: shows the error and logs it. */
object DeleteErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.toastError("删除失败，请稍后再试～", t)
    }
}
