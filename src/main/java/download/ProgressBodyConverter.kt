package download

import java.io.IOException
import java.io.InputStream

import net.requests.b0_2

import wc.e_2

/**
 * Copies the raw body into the converted sink, reporting progress to listener when one is set.
 */
class ProgressBodyConverter<T>(converter: wc.a_2) : BodyConverter<T> {
    @Suppress("UNCHECKED_CAST")
    val delegate = converter as wc.d_2<T>

    var listener: e_2? = null

    @Throws(IOException::class)
    override fun convert(response: b0_2): T {
        val raw = uc.c.d(response)
        val converted = delegate.a(response)
        // converted is closed when this block ends, including when the copy throws.
        converted.use {
            val value = converted.a
            gd.i_2.d(value.toString(),response)
            raw.c().E0().use {
                copyWithProgress(it, converted, response, listener)
            }
            return value
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun copyWithProgress(source: InputStream, sink: zc.c<*>, response: b0_2, listener: e_2?) {
            // Without a listener the copy runs with no reporter and no size lookup.
            if (null == listener) {
                gd.l_2.c(source, sink,null)
                return
            }
            if (response.d == 206) {
                response.a.b(zc.a_2::class.java)
            }
            val totalBytes = ga.s_2()
            // -1 when response.g is null.
            val contentLength = response.g?.a() ?: -1L
            // Fall back to the size given by the Content-Range header when no length is known.
            totalBytes.a = if (contentLength != -1L) contentLength else run {
                val value = b0_2.a(response, "Content-Range");
                if (value != null) {
                    try {
                        val total = value.indexOf("/")
                        val range = value.substring(value.indexOf(" ") + 1, total).split("-")
                        range[1].toLong() - range[0].toLong() + 1;
                    } catch (e: Exception) {
                        contentLength
                    }
                } else {
                    contentLength
                }
            }
            if (totalBytes.a == -1L) {
                if(gd.i_2.a) {
                    tc.h_2.a.b()
                }
            }
            val lastPercent = ga.r_2()
            val readBytes = ga.s_2()
            val lastReportTime = ga.s_2()
            gd.l_2.c(source,sink, ProgressReporter(0L,readBytes,totalBytes,lastReportTime,listener,lastPercent))
            // With an unknown size the reporter never sends 100, so completion is reported once
            // here with the final byte count.
            if (totalBytes.a == -1L) {
                listener.c(100, readBytes.a, totalBytes.a)
            }
        }
    }
}
