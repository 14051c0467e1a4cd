/*
 * Ignores the received string and always shows the operation-success toast instead.
 */
package app.chat3

import com.bs.chat.R

import app.ui4.ToastUtil

object ShowMessageConsumer : io.reactivex.rxjava3.functions.Consumer<String> {
    override fun accept(result: String) {
        ToastUtil.show(R.string.operation_success, false)
    }
}
