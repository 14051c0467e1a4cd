package app.chat.ui

import app.ui4.ToastUtil
import app.util.AppUtils
import com.bs.chat.R
import io.reactivex.rxjava3.functions.Consumer

/** The new moment was posted: say so and close the editor. */
class SubmitSuccessConsumer(private val fragment: AddDynamicFragment) : Consumer<Any> {
    override fun accept(result: Any) {
        ToastUtil.show(R.string.add_dynamic_suc, false)
        fragment.dismissDialog()
    }
}

/** Posting the moment failed: show why; the editor stays open with its content. */
object SubmitErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppUtils.toastError(AppUtils.errorMessage(t), t)
    }
}
