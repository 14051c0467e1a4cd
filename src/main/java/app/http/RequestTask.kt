package app.http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A request as an [Observable] (RxHttp's `ObservableCall`): each subscription sends [request]
 * once with OkHttp (asynchronously, on OkHttp's threads), emits [parser]'s value and completes,
 * or emits the error. Disposing cancels the call.
 */
class RequestTask<T>(val request: RxHttp, val parser: Parser<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        val call: Call = try {
            HttpConfig.instance.okHttpClient.newCall(request.buildRequest())
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            io.reactivex.rxjava3.internal.disposables.EmptyDisposable.error(e, observer)
            return
        }
        val disposable = CallDisposable(call)
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) return
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!disposable.isDisposed) observer.onError(e) else RxJavaPlugins.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val value: T = try {
                    response.use { parser.onParse(it) }
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    if (!disposable.isDisposed) observer.onError(e)
                    return
                }
                if (disposable.isDisposed) return
                if (value == null) {
                    observer.onError(NullPointerException("The parser returned null for ${request.simpleUrl}"))
                    return
                }
                observer.onNext(value)
                if (!disposable.isDisposed) observer.onComplete()
            }
        })
    }

    private class CallDisposable(private val call: Call) : Disposable {
        private val disposed = AtomicBoolean()

        override fun dispose() {
            if (disposed.compareAndSet(false, true)) call.cancel()
        }

        override fun isDisposed(): Boolean = disposed.get()
    }
}
