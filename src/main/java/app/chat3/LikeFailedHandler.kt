package app.chat3

import app.util.AppUtils
import io.reactivex.rxjava3.functions.Consumer

/** Failure of a like request: shows the error and logs it. */
object LikeFailedHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.toastError("点赞失败，请稍后再试～", t)
    }
}
