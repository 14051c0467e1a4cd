/*
 * After an audio upload succeeds, copies the url of the target whose form key is audio into the
 * message, sets progress to 103 and republishes it.
 */
package app.chat

import app.model.MediaItem
import app.model.UploadTarget

class AudioUploadConsumer<T : Any>(private val message: MediaItem) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(uploadTargets: T) {
        for (uploadTarget in uploadTargets as List<UploadTarget>) {
            if (uploadTarget.formKey == "audio") {
                message.url = uploadTarget.url
            }
        }
        message.progress = 103
        UploadQueue.currentMessage.value = message
    }
}
