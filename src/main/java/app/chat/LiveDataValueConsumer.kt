package app.chat

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer

/** An Rx [Consumer] that hands each value to a LiveData-style [Observer]. */
class LiveDataValueConsumer<T : Any>(private val observer: Observer<in T>) : Consumer<T> {
    override fun accept(t: T) {
        observer.onChanged(t)
    }
}

typealias LiveDataValueForwarder<T> = LiveDataValueConsumer<T>
