/*
 * Applies an upload progress event to the matching message in the conversation fragment and
 * refreshes that row with the progress value. When progress is 103 and either URL starts with
 * http, it also stores both URLs on the message, writes them to the database on the io scheduler,
 * and sends the message as JSON over the socket.
 */
package app.chat3

import android.annotation.SuppressLint
import app.chat2.DatabaseHelper
import app.model.MediaItem
import app.socket.SocketClient

class UploadProgressHandler(@PublishedApi internal val chat: ConversationFragment) : (MediaItem) -> Unit {

    @SuppressLint("CheckResult")
    override fun invoke(media: MediaItem) {
        // Only positive localIds can match, so media with localId 0 or below never updates a row.
        val index = chat.conversationList.indexOfFirst {
            media.localId > 0 && media.localId == it.localId
        }

        if (index != -1) {
            val conversation = chat.conversationList[index]

            val progress = media.progress

            // 102 clears the uploading flag; other values leave it unchanged.
            if (progress == 102) {
                conversation.uploading = 0
            }

            chat.refreshItem(index, progress)

            val url = media.url
            val thumbUrl = media.thumbUrl

            // One http URL is enough, so a null main URL can still be stored and sent when only
            // the thumbnail is remote.
            if ((url != null && url.startsWith("http")) || (thumbUrl != null && thumbUrl.startsWith("http"))) {
                if (progress == 103) {
                    conversation.setUrl(url)
                    conversation.setThumbUrl(thumbUrl)

                    // The update runs on the io scheduler with no callbacks attached; the socket
                    // send below does not wait for it.
                    DatabaseHelper.getMessageDao()
                        .updateMediaUrl(conversation.otherId, conversation.localId, url, thumbUrl)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe()

                    val otherId = conversation.otherId

                    SocketClient.sendChatMessage(otherId, app.json.JsonUtil.toJson(conversation))
                }
            }
        }
    }
}
