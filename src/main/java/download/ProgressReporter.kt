package download

import fa.l_2

import ga.k_2
import ga.r_2
import ga.s_2

import wc.e_2

/**
 * Reports download progress for every chunk written, throttled to 500 ms when the total size is unknown.
 */
class ProgressReporter(
    val offset: Long,
    val readBytes: s_2,
    val totalBytes: s_2,
    val lastReportTime: s_2,
    val listener: e_2,
    val lastPercent: r_2) : k_2(1) , l_2<Any?, Unit> {
    /**
     * p1 is treated as the byte count copied so far, and offset is added to it.
     */
    override fun invoke(p1: Any?): Unit {
        val bytesRead = (p1 as Number).toLong() + offset
        readBytes.a = bytesRead
        // A total of -1 means the size is unknown, so percent is always 0 and calls are spaced
        // over 500 ms apart.
        if (totalBytes.a == -1L) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastReportTime.a > 500) {
                listener.c(0
                    , bytesRead
                    , totalBytes.a)
                lastReportTime.a = currentTime
            }
        } else {
            // Reports only when the whole percent rises. For example, 512 of 2048 bytes gives 25.
            val percent = (bytesRead * 100 / totalBytes.a).toInt()
            if(percent > lastPercent.a) {
                lastPercent.a = percent
                listener.c(percent
                    , bytesRead
                    , totalBytes.a)
            }
        }
    }
}
