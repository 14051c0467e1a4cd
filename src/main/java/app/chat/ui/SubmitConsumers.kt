package app.chat.ui

import app.ui4.ToastUtil
import app.util.AppUtils
import com.bs.chat.R
import io.reactivex.rxjava3.functions.Consumer

/** Posting the moment failed: show why; the editor stays open with its content. */
object SubmitErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.toastError(AppUtils.errorMessage(t), t)
    }
}
