package app.util

import app.http.Scope
import app.http.lifeOnMain
import io.reactivex.rxjava3.core.Observable

/** Ends the request with [scope] (a view model), its answers on the main thread. */
fun <T : Any> Observable<T>.bindToScope(scope: Scope) = lifeOnMain(scope)
