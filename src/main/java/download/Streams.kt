package download

import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Download progress: [progress] in percent (0 while the size is unknown), bytes so far and in all (-1 unknown). */
fun interface ProgressCallback {
    fun onProgress(progress: Int, currentSize: Long, totalSize: Long)
}

/** An output stream that also carries the value a download gives (for example the file's path). */
class TargetStream<T>(val value: T, private val out: OutputStream) : java.io.FilterOutputStream(out) {
    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
    }
}

/** Opens where a response body goes. */
fun interface StreamTarget<T> {
    fun open(response: Response): TargetStream<T>
}

/** Writes the body to the file at [path] (appending to a partial file for a 206 answer); the value is [path]. */
class FileTarget(private val path: String) : StreamTarget<String> {
    override fun open(response: Response): TargetStream<String> {
        val file = File(path)
        file.parentFile?.mkdirs()
        return TargetStream(path, FileOutputStream(file, response.code == 206))
    }
}

/** Copies [source] to [sink], telling [onProgress] the number of bytes copied so far after each chunk. */
fun copyStream(source: InputStream, sink: OutputStream, onProgress: ((Long) -> Unit)?) {
    val buffer = ByteArray(8 * 1024)
    var total = 0L
    while (true) {
        val read = source.read(buffer)
        if (read < 0) break
        sink.write(buffer, 0, read)
        total += read
        onProgress?.invoke(total)
    }
    sink.flush()
}
