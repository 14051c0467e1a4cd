package app.chat3

import io.reactivex.rxjava3.functions.Consumer

/** Success of a delete request: the answer itself is not used, [onDeleted] runs. */
class DeleteResultConsumer(private val onDeleted: () -> Unit) : Consumer<String> {
    override fun accept(value: String) {
        onDeleted()
    }
}
