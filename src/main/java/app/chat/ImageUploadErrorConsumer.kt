/*
 * On a failed image upload, sets the message's progress to 102 and publishes it again.
 */
package app.chat

import app.model.MediaItem

class ImageUploadErrorConsumer<T : Any>(private val message: MediaItem) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        message.progress = 102
        UploadQueue.currentMessage.value = message
    }
}
