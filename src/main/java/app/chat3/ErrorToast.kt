/*
 * Rx error consumer that shows the chat_error toast for the thrown error.
 */
package app.chat3

import com.bs.chat.R

object ErrorToast : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(err: Any) {
        app.util.AppUtils.toastError(R.string.chat_error, err as Throwable)
    }
}
