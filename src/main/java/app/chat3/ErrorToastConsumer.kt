/*
 * Shows a delete-chat-failed toast with the error only when mType is 1; other types ignore errors.
 */
package app.chat3

import app.util.AppUtils

import com.bs.chat.R

class ErrorToastConsumer(
    private val mType: Int,
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (this.mType == 1) {
            AppUtils.toastError(R.string.delete_curr_chat_failed, t)
        }

    }

}
