package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/** Passes each value on to [next] unchanged. */
class MessageRelayConsumer<T : Any>(private val next: Consumer<in T>) : Consumer<T> {
    override fun accept(t: T) {
        next.accept(t)
    }
}
