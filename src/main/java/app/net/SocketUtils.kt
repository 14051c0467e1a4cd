package app.net

import app.rx.isNullOrDisposed
import app.rx.safeDispose
import io.reactivex.rxjava3.disposables.Disposable

/** A task's state as the voice recorder's handlers ask it; the work is app.rx's helpers'. */
object SocketUtils {

    /** Ends [task] if it still runs. */
    @JvmStatic
    fun stop(task: Disposable?) = safeDispose(task)

    /** True while [task] was started and has not ended. */
    @JvmStatic
    fun isRunning(task: Disposable?): Boolean = !isNullOrDisposed(task)
}
