package app.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The app's event bus: every posted object goes to the subscribers of its class.
 * Posting is thread-safe; subscribers get events on the posting thread.
 */
object RxBus {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /** Sends [event] to every current subscriber of its class (and its supertypes). */
    @JvmStatic
    fun post(event: Any) {
        bus.onNext(event)
    }

    /** The stream of posted objects that are instances of [type]. */
    @JvmStatic
    fun <T : Any> observe(type: Class<T>): Observable<T> = bus.ofType(type)

    /** Same as [observe]. */
    @JvmStatic
    fun <T : Any> toObservable(type: Class<T>): Observable<T> = observe(type)

    operator fun <T : Any> get(type: Class<T>): Observable<T> = observe(type)

    /** True while anyone subscribes to the bus. */
    @JvmStatic
    fun hasObservers(): Boolean = bus.hasObservers()
}
