package app.chat3

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.launch.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList

/** Another user's app, reduced to its socket: logs in and keeps every packet it receives; the socket goes into [sockets]. */
internal class OtherUser(server: StubServer, sockets: MutableList<WebSocket>, val id: Long) {
    val frames = CopyOnWriteArrayList<ByteBuffer>()
    val codes get() = frames.map { it.getInt(12) }
    val socket: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${server.port}").build(),
        object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                frames.add(ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN))
            }
        }).also { sockets.add(it) }

    init {
        send(1000, 384) { put(id.toString().toByteArray()); position(50); put("secret".toByteArray()) }
        waitFor(10) { server.logins.contains(id) }
    }

    fun send(code: Int, size: Int, body: ByteBuffer.() -> Unit) {
        val buffer = ByteBuffer.allocate(16 + size).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(16 + size).putInt(6).putInt(0).putInt(code)
        buffer.slice().order(ByteOrder.LITTLE_ENDIAN).body()
        socket.send(buffer.array().toByteString())
    }

    /** The text of the chat messages (320001) received, JSON after the fixed head. */
    fun chats() = frames.filter { it.getInt(12) == 320001 }.map { String(it.array(), 16 + 4 + 8 + 8 + 64 + 256 + 4, it.capacity() - 16 - 344 - 1, Charsets.UTF_8) }
}

/** The user refuses the permissions [activity] asked for last, then turns down the offer to open the settings. */
internal fun refusePermissions(activity: Activity) {
    val asked = shadowOf(activity).lastRequestedPermission
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    shadowOf(Looper.getMainLooper()).idle()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
