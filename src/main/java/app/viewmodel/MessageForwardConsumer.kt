package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/** Success handler that ignores the answer and runs [action] (for example to close the screen). */
class MessageForwardConsumer(private val action: () -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        action()
    }
}
