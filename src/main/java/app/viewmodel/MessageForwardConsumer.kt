package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/** Hands each value to [next]. */
class MessageForwardConsumer<T : Any>(private val next: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        next(t)
    }
}
