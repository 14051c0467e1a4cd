/*
 * Sends a failure to HotAnchorVM.handleError, tagged with the type this callback was created for.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class TypedErrorCallback<T : Any>(private val type: Int, private val owner: HotAnchorVM) :
    ValueConsumer<T> {
    override fun accept(t: T) {
        owner.handleError(type, t as Throwable)
    }
}
