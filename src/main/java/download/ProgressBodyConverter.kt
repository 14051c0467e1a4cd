/*
 * Turns an OkHttp response into a value by streaming its body into an output opened by a
 * StreamTarget, optionally reporting progress. convert opens the target, copies through
 * copyWithProgress, closes both streams and returns the target's value. copyWithProgress works out
 * the expected size, then lets copyStream drive a ProgressReporter. The Ref holders it shares with
 * the reporter let it read the byte count after copying ends.
 */
package download

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import android.util.Log
import okhttp3.Response

class ProgressBodyConverter<T>(converter: StreamTarget<T>) : BodyConverter<T> {
    val delegate = converter

    var listener: ProgressCallback? = null

    @Throws(IOException::class)
    override fun convert(response: Response): T {
        val raw = response.body ?: throw IOException("response has no body")
        val converted = delegate.open(response)
        converted.use {
            val value = converted.value
            Log.d("Download", "download start: $value ${response.request.url}")
            raw.byteStream().use {
                copyWithProgress(it, converted, response, listener)
            }
            return value
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun copyWithProgress(source: InputStream, sink: OutputStream, response: Response, listener: ProgressCallback?) {
            // With no listener, the size lookup and the reporter are skipped entirely.
            if (null == listener) {
                copyStream(source, sink, null)
                return
            }
            val totalBytes = kotlin.jvm.internal.Ref.LongRef()
            // -1 when the response has no body.
            val contentLength = response.body?.contentLength() ?: -1L
            // Fall back to the size given by the Content-Range header when no length is known.
            totalBytes.element = if (contentLength != -1L) contentLength else run {
                val value = response.header("Content-Range");
                if (value != null) {
                    try {
                        val total = value.indexOf("/")
                        // Example: for "bytes 200-999/1000" the text between the space and the
                        // slash is "200-999", giving 999 - 200 + 1 = 800. A malformed header falls
                        // back to contentLength.
                        val range = value.substring(value.indexOf(" ") + 1, total).split("-")
                        range[1].toLong() - range[0].toLong() + 1;
                    } catch (e: Exception) {
                        contentLength
                    }
                } else {
                    contentLength
                }
            }
            if (totalBytes.element == -1L) {
                Log.w("Download", "no content length: progress is reported without percent")
            }
            val lastPercent = kotlin.jvm.internal.Ref.IntRef()
            val readBytes = kotlin.jvm.internal.Ref.LongRef()
            val lastReportTime = kotlin.jvm.internal.Ref.LongRef()
            copyStream(source, sink, ProgressReporter(0L, readBytes, totalBytes, lastReportTime, listener, lastPercent))
            // With an unknown size the reporter only ever sends percent 0, so completion is
            // signalled once here as 100.
            if (totalBytes.element == -1L) {
                listener.onProgress(100, readBytes.element, totalBytes.element)
            }
        }
    }
}
