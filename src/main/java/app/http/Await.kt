/*
 * Puts a single suspending await behind the Await interface and builds request calls and error
 * handling on top of it. CallAwait turns OkHttp's enqueue callbacks into a cancellable suspension,
 * so cancelling the coroutine cancels the HTTP call. retry, timeout and onErrorReturn each return
 * a new Await that calls the receiver's await again every time it is awaited. Each helper that
 * catches errors rethrows CancellationException first, so coroutine cancellation never becomes a
 * retry or a fallback value.
 */
package app.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** A value got by suspending (RxHttp's `Await`). */
fun interface Await<T> {
    suspend fun await(): T
}

/** Sends [request] when awaited and parses the answer with [parser]. */
class CallAwait<T>(val request: RxHttp, val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = HttpConfig.instance.okHttpClient.newCall(request.buildRequest())
        // Without this hook a cancelled coroutine would leave the request running on OkHttp's
        // threads.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response even when the parser throws, and runCatching turns that
                // throw into resumeWithException.
                val result = runCatching { response.use { parser.onParse(it) } }
                result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
            }
        })
    }
}

/** An [Await] of a suspending block. */
class BlockAwait<T>(private val block: suspend () -> T) : Await<T> {
    override suspend fun await(): T = block()
}

/** Retries failures up to [times] times, [period] ms apart, while [test] says so. */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: suspend (Throwable) -> Boolean = { true }
): Await<T> = Await {
    // times counts retries after the first try: with times 2, await runs at most three times
    // before the last error is rethrown.
    var left = times
    while (true) {
        try {
            return@Await this@retry.await()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Without this rethrow the Throwable catch below would treat cancellation as a failure
            // and retry it.
            throw e
        } catch (e: Throwable) {
            if (left <= 0 || !test(e)) throw e
            left--
            if (period > 0) delay(period)
        }
    }
    // The loop leaves only by return or throw, so this line is never reached.
    @Suppress("UNREACHABLE_CODE")
    throw IllegalStateException()
}

/**
 * withTimeout throws TimeoutCancellationException, a CancellationException, so onErrorReturn and
 * awaitOrNull rethrow a timeout instead of mapping it.
 */
fun <T> Await<T>.timeout(millis: Long): Await<T> = Await { withTimeout(millis) { this@timeout.await() } }

fun <T> Await<T>.onErrorReturnItem(item: T): Await<T> = onErrorReturn { item }

fun <T> Await<T>.onErrorReturn(map: suspend (Throwable) -> T): Await<T> = Await {
    try {
        this@onErrorReturn.await()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        map(e)
    }
}

/** Starts awaiting in [scope] at once. */
fun <T> Await<T>.async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT
): Deferred<T> {
    // Inside scope.async, this is the CoroutineScope, so the receiver is kept here.
    val source = this
    return scope.async(context, start) { source.await() }
}

/** The value, or null after an error (handed to [onError]). */
suspend fun <T> Await<T>.awaitOrNull(onError: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Throwable) {
    onError?.invoke(e)
    null
}

suspend fun <T> Await<T>.tryAwait(onError: ((Throwable) -> Unit)? = null): T? = awaitOrNull(onError)

suspend fun <T> Deferred<T>.awaitOrNull(onError: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Throwable) {
    onError?.invoke(e)
    null
}

