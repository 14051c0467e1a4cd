package app.chat
import androidx.fragment.app.a1_2

import app.media.MediaTaskAction
import app.model.MediaItem
import app.model.UploadTarget
import java.util.LinkedList

/**
 * Image uploads go through the running and pending lists, but audio uploads start at once and
 * never enter either list.
 */
object UploadQueue {
    val pending = LinkedList<MediaItem>()
    val running = LinkedList<MediaItem>()
    val currentMessage = androidx.lifecycle.e0_2<MediaItem>()

    fun upload(message: MediaItem) {
        // Types other than 1 and 3 are not uploaded.
        when (message.type) {
            1 -> {
                // Only one image upload runs at a time, the rest wait
                if (running.size >= 1) {
                    pending.add(message)
                } else {
                    running.add(message)
                    // Thumbnails from ThumbFilesCallable are passed to ThumbnailUploader together
                    // with the original file.
                    val j_2 = h9.j_2(ThumbFilesCallable(message)).i(r9.a_2.b).b(ThumbnailUploader(message))
                    h9.d_2(j_2, MediaTaskAction(message, 22)).g(UploadResultConsumer(message), ImageUploadErrorConsumer(message))
                }
            }
            // There is no limit on how many audio uploads run at once.
            3 -> {
                val uri = "https://files.example/upload"
                val builder = cd.l_2.a_2.d(uri)
                builder.f("audio", message.file)
                cd.i_2(builder, a1_2.d(UploadTarget::class.java, List::class.java)).e(x8.b_2.a()).g(AudioUploadConsumer(message), AudioUploadErrorConsumer(message))
            }
        }
    }
}
