/*
 * Serves as the flatMap step of an image upload. It takes the thumbnail files made for a message
 * and returns a form upload whose reply parses to a list of upload targets.
 */
package app.chat
import app.http.ResponseParser

import app.http.Http
import app.http.RequestTask
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.io.File
import app.model.MediaItem
import app.model.UploadTarget

class ThumbnailUploader(private val message: MediaItem) :
    Function<List<File>, ObservableSource<List<UploadTarget>>> {
    override fun apply(t: List<File>): ObservableSource<List<UploadTarget>> {
        val uri = "https://files.example/upload"
        val builder = Http.postForm(uri)
        // The form keys file and thumbFile are the ones UploadResultConsumer matches to set url
        // and thumbUrl.
        builder.addFile("file", File(message.file ?: ""))
        builder.addFiles("thumbFile", t)
        // Upload progress goes into the message, which is published again for each step.
        return RequestTask(builder, ResponseParser.parameterized<List<UploadTarget>>(List::class.java, UploadTarget::class.java))
            .onMainProgress { progress ->
                message.progress = progress.progress
                UploadQueue.currentMessage.value = message
            }
    }
}
