package app.viewmodel

import app.ui4.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

/** Shows the server's answer (a message) and hands it on to [next]. */
class ResultToastConsumer<T : Any>(private val next: Consumer<Any>) : Consumer<T> {
    override fun accept(t: T) {
        ToastUtil.showText(t.toString(), false)
        next.accept(t)
    }
}
