package app.chat3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

import app.comment.CachedFileConverter
import app.http.Http
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

class Mp4PlayJob(
    private val url: String,
    private val localPath: String,
    private val fragment: GiftAnimationFragment
) {
    // Downloads the mp4 to localPath, drops it once the fragment is detached and plays it
    suspend fun run() {
        val request = Http.get(url)
        request.param.enabled = false
        val file = localPath
        val converter = CachedFileConverter(file)
        // Sent on the IO dispatcher; the converter answers the local path of the mp4.
        val flow = flow { emit(converter.convert(request.execute()) as String) }.flowOn(Dispatchers.IO)
        val f1 = Mp4PathFlow(flow, this.fragment)
        // Download or filter failures advance to the next animation instead of propagating;
        // exceptions thrown by the collector below are not caught here.
        val finalFlow = f1.catch { throwable ->
            Mp4PlayErrorHandler(this@Mp4PlayJob.fragment).invoke(this, throwable)
        }
        finalFlow.collect(Mp4StartPlayCollector(this.fragment))
    }
}
