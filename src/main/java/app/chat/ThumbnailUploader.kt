package app.chat
import androidx.fragment.app.a1_2

import app.media.picker.DispatchCallback
import app.model.MediaItem
import app.model.UploadTarget

/**
 * Sends the original file under "file" and the thumbnails under "thumbFile" in one multipart
 * request.
 */
class ThumbnailUploader<T, R>(private val message: MediaItem) : b9.c<T, R> {
    override fun apply(t: T): R {
        val uri = "https://files.example/upload"
        val builder = cd.l_2.a_2.d(uri)
        builder.f("file", message.file)
        // The input must be a List, or the cast throws.
        builder.h("thumbFile", t as List<*>)
        return cd.i_2(builder, a1_2.d(UploadTarget::class.java, List::class.java)).k(DispatchCallback(message, 6)) as R
    }
}
