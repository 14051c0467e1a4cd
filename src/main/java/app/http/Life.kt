@file:JvmName("Extensions")

package app.http

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** Something that ends subscriptions when it ends (RxLife's `Scope`), e.g. a [ScopeViewModel]. */
interface Scope {
    fun onScopeStart(d: Disposable)
    fun onScopeEnd()
}

/** A ViewModel whose subscriptions made with [life] end when it is cleared. */
open class ScopeViewModel(application: android.app.Application) : AndroidViewModel(application), Scope {
    private val disposables = CompositeDisposable()

    override fun onScopeStart(d: Disposable) {
        disposables.add(d)
    }

    override fun onScopeEnd() {}

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}

/**
 * An Observable bound to a lifecycle (RxLife's `ObservableLife`): what it subscribes is disposed
 * when the owner is destroyed or the scope ends. With onMain, values arrive on the main thread.
 */
class ObservableLife<T : Any> internal constructor(
    private val upstream: Observable<T>,
    private val owner: LifecycleOwner?,
    private val scope: Scope?,
    onMain: Boolean
) {
    private val source: Observable<T> = if (onMain) upstream.observeOn(AndroidSchedulers.mainThread()) else upstream

    fun subscribe(): Disposable = subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

    fun subscribe(onNext: Consumer<in T>): Disposable = subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        subscribe(onNext, onError, Functions.EMPTY_ACTION)

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable {
        val done = CompositeDisposable()
        val disposable = source.doFinally { done.dispose() }.subscribe(onNext, onError, onComplete)
        bind(disposable, done)
        return disposable
    }

    fun subscribe(observer: Observer<in T>) {
        val done = CompositeDisposable()
        source.doFinally { done.dispose() }.doOnSubscribe { bind(it, done) }.subscribe(observer)
    }

    private fun bind(disposable: Disposable, done: CompositeDisposable) {
        scope?.onScopeStart(disposable)
        val owner = owner ?: return
        val watch = Runnable {
            val lifecycle = owner.lifecycle
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                disposable.dispose()
                return@Runnable
            }
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        disposable.dispose()
                    }
                }
            }
            lifecycle.addObserver(observer)
            done.add(Disposable.fromRunnable { Handler(Looper.getMainLooper()).post { lifecycle.removeObserver(observer) } })
        }
        if (Looper.myLooper() == Looper.getMainLooper()) watch.run() else Handler(Looper.getMainLooper()).post(watch)
    }
}

/** Disposes the subscription when [owner] is destroyed. */
fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner, null, false)

/** Like [life], with values delivered on the main thread. */
fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner, null, true)

/** Hands the subscription to [scope] (a [ScopeViewModel] disposes it when cleared); main thread values. */
fun <T : Any> Observable<T>.life(scope: Scope): ObservableLife<T> = ObservableLife(this, null, scope, true)

fun <T : Any> Observable<T>.lifeOnMain(scope: Scope): ObservableLife<T> = ObservableLife(this, null, scope, true)

/** Same as [lifeOnMain]: the app's usual way to tie a stream to a screen. */
fun <T : Any> Observable<T>.bindLifecycle(owner: LifecycleOwner): ObservableLife<T> = lifeOnMain(owner)

fun <T : Any> Observable<T>.bindLifecycle(scope: Scope): ObservableLife<T> = lifeOnMain(scope)

/** Java: `Extensions.bindToFragment(observable, fragment)`. */
fun <T : Any> bindToFragment(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.lifeOnMain(owner)

/** Java: `Extensions.bindToViewModel(observable, viewModel)`. */
fun <T : Any> bindToViewModel(observable: Observable<T>, scope: Scope): ObservableLife<T> = observable.lifeOnMain(scope)

/** Disposes [d] unless it is null or already disposed. */
fun disposeQuietly(d: Disposable?) {
    if (d != null && !d.isDisposed) d.dispose()
}
