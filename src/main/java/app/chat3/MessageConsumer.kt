/*
 * On each emitted String, shows a fixed toast and navigates the host to one destination with
 * arguments from NavIndexBundleSetter.
 */
package app.chat3

import app.speech.FeedbackFragment
import app.navigation.navigateWithBundle
import app.ui4.ToastUtil

class MessageConsumer<T : Any>(private val host: FeedbackFragment) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(t: T) {
        t as String
        ToastUtil.showToast(2131952593, false)
        navigateWithBundle(host, 2131297324, NavIndexBundleSetter)
    }
}
