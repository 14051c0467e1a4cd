package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Sending the profile form failed: shows the error and logs it. */
object UserEditErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.toastError("提交失败，请稍后再试～", t)
    }
}
