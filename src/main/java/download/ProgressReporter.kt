/*
 * Acts as the per-chunk callback for copyStream. It treats p1 as the bytes written so far, adds
 * offset, and stores the result in the shared readBytes. The other Ref fields hold state shared
 * with the caller across calls.
 */
package download

import kotlin.jvm.internal.Ref

/**
 * Reports download progress for every chunk written, throttled to 500 ms when the total size is unknown.
 */
class ProgressReporter(
    val offset: Long,
    val readBytes: Ref.LongRef,
    val totalBytes: Ref.LongRef,
    val lastReportTime: Ref.LongRef,
    val listener: ProgressCallback,
    val lastPercent: Ref.IntRef) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        val bytesRead = p1 + offset
        readBytes.element = bytesRead
        if (totalBytes.element == -1L) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastReportTime.element > 500) {
                listener.onProgress(0
                    , bytesRead
                    , totalBytes.element)
                lastReportTime.element = currentTime
            }
        } else {
            // Example: 257 of 1000 bytes gives 25. A callback fires only when the percent rises,
            // so there is at most one per percent step.
            val percent = (bytesRead * 100 / totalBytes.element).toInt()
            if(percent > lastPercent.element) {
                lastPercent.element = percent
                listener.onProgress(percent
                    , bytesRead
                    , totalBytes.element)
            }
        }
    }
}
