package app.http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.buffer
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A request as an [Observable] (RxHttp's `ObservableCall`): each subscription sends [request]
 * once with OkHttp (asynchronously, on OkHttp's threads), emits [parser]'s value and completes,
 * or emits the error. Disposing cancels the call, which then emits nothing.
 */
class RequestTask<T : Any>(val request: RxHttp, val parser: Parser<T>) : Observable<T>() {
    private var progress: ((Progress) -> Unit)? = null

    /**
     * Reports the upload progress of the request body to [consumer] on the main thread; the
     * returned stream also delivers its value on the main thread.
     */
    fun onMainProgress(consumer: io.reactivex.rxjava3.functions.Consumer<in Progress>): Observable<T> {
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        progress = { p -> main.post { consumer.accept(p) } }
        return observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    override fun subscribeActual(observer: Observer<in T>) {
        val call: Call = try {
            val built = request.buildRequest()
            val listener = progress
            val body = built.body
            HttpConfig.instance.okHttpClient.newCall(
                if (listener != null && body != null) built.newBuilder().method(built.method, ProgressRequestBody(body, listener)).build() else built
            )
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
                if (!disposable.isDisposed) observer.onError(e)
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

/** Upload progress: [progress] in percent of [totalSize] bytes, [currentSize] sent so far. */
class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)

/** A request body that reports how much of [delegate] was written. */
private class ProgressRequestBody(
    private val delegate: okhttp3.RequestBody,
    private val listener: (Progress) -> Unit
) : okhttp3.RequestBody() {
    override fun contentType() = delegate.contentType()

    override fun contentLength() = delegate.contentLength()

    override fun writeTo(sink: okio.BufferedSink) {
        val total = contentLength()
        var lastPercent = -1
        val counting = object : okio.ForwardingSink(sink) {
            var written = 0L
            override fun write(source: okio.Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                val percent = if (total > 0) (written * 100 / total).toInt() else 0
                if (percent != lastPercent) {
                    lastPercent = percent
                    listener(Progress(percent, written, total))
                }
            }
        }
        val buffered = counting.buffer()
        delegate.writeTo(buffered)
        buffered.flush()
    }
}
