package app.socket

import android.util.Log
import app.buffer2.ByteReader
import app.media.picker.ResultHandler
import app.util.SocketUtils
import ic.h_2
import net.requests.a0_2
import net.requests.b0_2
import net.requests.g0_2
import java.util.Objects
import java.util.concurrent.TimeUnit

class AppWebSocketListener : a0_2() {

    final override fun h(webSocket: hc.d_2, response: b0_2?) {
        Log.e("Socket","onOpen")
        // Disposes any earlier ping timer so a reconnect doesn't leave two running.
        SocketUtils.dispose(userInfo)
        // Kept in userInfo so onOpen and onFailure can dispose it.
        userInfo = y8.d_2.c(10, 10, TimeUnit.SECONDS, r9.a_2.a)
            .e(x8.b_2.a())
            .g(SocketPingConsumer, d9.a_2.d)
    }

    final override fun g(webSocket: g0_2, bytes: h_2) {
        val reader = ByteReader(bytes.j())
        // Skips a 12-byte header; the next int is the message code.
        reader.skip(12)
        val code = reader.readInt()
        // 1006 is the code SocketPingConsumer sends, so those messages aren't logged.
        if (code != 1006) {
            Log.e("Socket","receive code=$code")
        }
        // A failing handler is printed, not rethrown, so later messages still arrive.
        try {
            dispatch(code, reader.remainingBuffer())
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    final override fun d(webSocket: g0_2, code: Int, reason: String?) {
        Log.e("Socket","onClosed code=$code reason=$reason")
    }

    final override fun e(webSocket: g0_2, code: Int, reason: String?) {
        Log.e("Socket","onClosing code=$code reason=$reason")
    }

    final override fun f(webSocket: g0_2, t: Throwable?) {
        Log.e("Socket","onFailure=" + t)
        // dispose the running timers
        SocketUtils.dispose(accountStore)
        SocketUtils.dispose(userInfo)
        // start a one second timer observed on the main thread
        val unit = TimeUnit.SECONDS
        val scheduler = r9.a_2.a
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        val timer = f9.c(1L, unit, scheduler)
        val observable: f5.o_2 = f9.b_2(timer, x8.b_2.a())
        val observer = e9.c(ResultHandler(4))
        observable.j(observer)
        // Kept so the next failure disposes this timer before starting another.
        accountStore = observer
    }

}
