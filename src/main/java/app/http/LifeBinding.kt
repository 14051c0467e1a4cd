package app.http

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/** [observable] bound to [owner] (the two-argument form some screens call; the same as [bindToFragment]). */
@JvmName("bindLifecycleOf")
fun <T : Any> bindLifecycle(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = bindToFragment(observable, owner)
