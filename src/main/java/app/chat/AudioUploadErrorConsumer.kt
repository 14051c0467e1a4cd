/*
 * When an audio upload fails, sets the message's progress to -1 and publishes it again.
 */
package app.chat

import app.model.MediaItem

class AudioUploadErrorConsumer<T : Any>(private val message: MediaItem) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        message.progress = -1
        UploadQueue.currentMessage.value = message
    }
}
