/*
 * After an image upload succeeds, stores the url of the file target in url and the url of the
 * thumbFile target in thumbUrl. Other keys are ignored. It then sets progress to 103 and
 * republishes the message.
 */
package app.chat

import app.model.MediaItem
import app.model.UploadTarget

class UploadResultConsumer<T : Any>(private val message: MediaItem) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(uploadTargets: T) {
        for (uploadTarget in uploadTargets as List<UploadTarget>) {
            if (uploadTarget.formKey == "file") {
                message.url = uploadTarget.url
            } else if (uploadTarget.formKey == "thumbFile") {
                message.thumbUrl = uploadTarget.url
            }
        }
        message.progress = 103
        UploadQueue.currentMessage.value = message
    }
}
