/*
 * On each emitted value, shows a fixed toast and finishes the report fragment's activity if it is
 * attached.
 */
package app.chat3

import app.ui4.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

class ToastFinishConsumer(private val fragment: ReportFragment) : Consumer<String> {
    override fun accept(value: String) {
        ToastUtil.show(2131952491, false)
        fragment.activity?.finish()
    }
}
