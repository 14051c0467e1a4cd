package app.rx

import io.reactivex.rxjava3.disposables.Disposable

/** True while no task was started or the last one has ended. */
fun isNullOrDisposed(task: Disposable?): Boolean = task == null || task.isDisposed

/** Ends [task] if it still runs; a null or ended task is left alone. */
fun safeDispose(task: Disposable?) {
    if (task != null && !task.isDisposed) task.dispose()
}
