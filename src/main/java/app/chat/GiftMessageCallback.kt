package app.chat

import android.content.DialogInterface
import app.model.GiftMessage2
import app.model.UserSession
import app.socket.SocketClient

/**
 * The answer to the confirmation shown for a gift request from the socket server (event 310018,
 * ActivityActionListener): on OK the requested gift is sent to the other user of the request.
 * (Recovered from the callers only: the request's text is shown, OK sends; a guess.)
 */
class GiftMessageCallback(private val gift: GiftMessage2) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which != DialogInterface.BUTTON_POSITIVE) return
        val toId = if (gift.fromIdx == UserSession.id) gift.toIdx else gift.fromIdx
        SocketClient.sendGift(toId, gift.giftID, gift.giftNum, gift.nAck)
    }
}
