/*
 * Runs the client side of the socket: it starts a ping timer on open, decodes the code of each
 * binary message and passes the rest on, and on failure swaps the timers for a one second
 * reconnect delay.
 */
package app.socket

import android.util.Log
import app.buffer2.ByteReader
import app.media.picker.ResultHandler
import app.http.disposeQuietly
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.concurrent.TimeUnit

class AppWebSocketListener : WebSocketListener() {

    final override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.e("Socket","onOpen")
        // Disposes any earlier timer first, so repeated opens never leave two pings running.
        disposeQuietly(SocketClient.userInfo)
        // First tick comes after 10 seconds, then every 10, delivered on the main thread.
        SocketClient.userInfo = Observable.interval(10, 10, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SocketPingConsumer)
    }

    final override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val reader = ByteReader(bytes.toByteArray())
        // The first 12 bytes are skipped; the int after them is the message code.
        reader.skip(12)
        val code = reader.readInt()
        // 1006 is also the code SocketPingConsumer sends, and only that code goes unlogged.
        if (code != 1006) {
            Log.e("Socket","receive code=$code")
        }
        // Errors from dispatch are printed and kept from leaving onMessage.
        try {
            SocketClient.dispatch(code, reader.remainingBuffer())
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    final override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.e("Socket","onClosed code=$code reason=$reason")
    }

    final override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.e("Socket","onClosing code=$code reason=$reason")
    }

    final override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.e("Socket","onFailure=" + t)
        // dispose the running timers
        disposeQuietly(SocketClient.accountStore)
        disposeQuietly(SocketClient.userInfo)
        // start a one second timer observed on the main thread; ResultHandler(4) reconnects
        val observer = Completable.timer(1L, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultHandler(4))
        // Stored so a later failure disposes this pending timer before starting a new one.
        SocketClient.accountStore = observer
    }

}
