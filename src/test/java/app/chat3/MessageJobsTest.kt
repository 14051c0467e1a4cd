package app.chat3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat2.DatabaseHelper
import app.http.HttpConfig
import app.launch.HomeActivity
import app.launch.SplashActivity
import app.model.ChatConversation
import app.model.Conversation
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import com.bs.chat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.messages
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList

/** Message jobs (J29, J30, J67) against the stand-in server, from the start. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    private val server = StubServer()
    private val peers = ArrayList<WebSocket>()

    /** Bob: a second user on his own socket, speaking the packet protocol. */
    private inner class Peer(val id: Long, password: String) : WebSocketListener() {
        val received = CopyOnWriteArrayList<Int>()
        val texts = CopyOnWriteArrayList<String>()
        val socket: WebSocket = OkHttpClient().newWebSocket(
            Request.Builder().url("${server.socketUrl}:${server.port}").build(), this).also { peers.add(it) }

        init {
            send(1000, frame(384).apply { fixed(id.toString(), 50); fixed(password, 34) })
        }

        fun sendText(to: Long, text: String) {
            val json = """{"type":0,"text":"$text","localId":77,"user":{"useridx":$id,"nickname":"Bob"},"attach":{}}"""
            val bytes = json.toByteArray()
            send(320001, frame(4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1).apply {
                putInt(0).putLong(id).putLong(to)
                position(position() + 320)
                putInt(bytes.size + 1).put(bytes)
            })
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val buffer = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
            val code = buffer.getInt(12)
            received.add(code)
            if (code == 320001) {
                buffer.position(16 + 4 + 16 + 320)
                val data = ByteArray(buffer.int - 1).also { buffer.get(it) }
                texts.add(String(data))
            }
        }

        private fun frame(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

        private fun ByteBuffer.fixed(value: String, width: Int) {
            val start = position()
            put(value.toByteArray())
            position(start + width)
        }

        private fun send(code: Int, body: ByteBuffer) {
            val out = frame(16 + body.capacity()).putInt(16 + body.capacity()).putInt(6).putInt(0).putInt(code)
            out.put(body.array())
            socket.send(out.array().toByteString())
        }
    }

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "pw2", "Bob")
        server.addAccount(10003, "pw3", "Cid")
        server.start()
        HttpConfig.instance.baseUrl = server.httpUrl
        HttpConfig.instance.socketUrl = server.socketUrl
        PreferenceUtil.put("agree_user_agreement", true)
        // The app keeps one open database across tests (DatabaseHelper.database): start it empty.
        UserSession.id = 10001
        io { DatabaseHelper.getDatabase().clearAllTables() }
        SocketClient.ports.clear()
        SocketClient.ports.add(server.port.toString())
    }

    @After
    fun stop() {
        SocketClient.webSocket?.cancel()
        SocketClient.webSocket = null
        peers.forEach { it.cancel() }
        server.shutdown()
    }

    private fun waitFor(seconds: Int, what: () -> String = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("condition not met within $seconds s " + what(), done())
    }

    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    private fun conversations(): List<ChatConversation> = io { runBlocking { DatabaseHelper.getConversationDao().loadAllSuspend() } }

    private fun messagesWith(otherId: Long): List<Conversation> =
        io { runBlocking { DatabaseHelper.getMessageDao().loadMessagesSuspend(otherId, 0) } }

    /** Each test's user has a database of her own (adb_<id>). */
    private fun startLoggedInAs(id: Long, password: String) {
        LoginSession.save(id, password, 0)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor(15) { UserSession.id == id && server.messages.online.containsKey(id) }
    }

    private fun openMessageTab(): RecyclerView {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        homeFragment.requireView().findViewById<View>(R.id.cl_message)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = homeFragment.childFragmentManager.fragments.filterIsInstance<MessageHomeFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ContactListFragment>().single()
        return views(list.requireView()).filterIsInstance<RecyclerView>().single()
    }

    /** J67 + J29: Bob's message reaches Ann, is acknowledged, stored, and listed with its unread count. */
    @Test
    fun aMessageFromAnotherUserIsStoredAndListedUnread() {
        startLoggedInAs(10001, "secret")
        val rows = openMessageTab()
        val bob = Peer(10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }

        bob.sendText(10001, "Hello Ann")
        waitFor(10) { server.messages.acked.size == 1 }
        waitFor(10, { conversations().map { "${it.otherId} ${it.unreadCount} ${it.content}" }.toString() }) { conversations().any { it.otherId == 10002L && it.unreadCount == 1 } }
        assertEquals(listOf("Hello Ann"), messagesWith(10002).map { it.text })

        waitFor(10, { "rows: ${rows.adapter?.itemCount}, shown: ${rows.childCount}" }) { rows.adapter?.itemCount == 1 && rows.childCount == 1 }
        val row = rows.getChildAt(0)
        val texts = allTexts(row)
        assertTrue(texts.toString(), "Hello Ann" in texts && "1" in texts)
    }

    /** J30: Ann opens the chat from the list, answers Bob; a blank message is not sent; reading clears the unread count. */
    @Test
    fun openingTheChatAnswersBobInOrderAndClearsTheUnreadCount() {
        startLoggedInAs(10001, "secret")
        val rows = openMessageTab()
        val bob = Peer(10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }
        bob.sendText(10001, "Hello Ann")
        waitFor(10, { "rows: ${rows.adapter?.itemCount}, shown: ${rows.childCount}" }) { rows.childCount == 1 }

        rows.getChildAt(0).performClick()
        val intent = shadowOf(rows.context as android.app.Activity).nextStartedActivity
        val chatActivity = Robolectric.buildActivity(app.launch.AgreementActivity::class.java, intent).setup()
        val chat = chatActivity.get().supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        waitFor(10) { chat.conversationList.size == 1 }
        val input = chat.requireView().findViewById<android.widget.EditText>(2131296620)!!
        val send = chat.requireView().findViewById<View>(2131297598)!!

        input.setText("   ")
        send.performClick()
        input.setText("Hi Bob")
        send.performClick()
        waitFor(10) { bob.texts.any { "Hi Bob" in it } }
        waitFor(10) { chat.conversationList.map { it.text } == listOf("Hi Bob", "Hello Ann") }
        assertEquals(2, server.messages.relayed.size)
        assertEquals("", input.text.toString())
        waitFor(10) { messagesWith(10002).map { it.text to (it.msgId > 0 && it.localId == 0L) } == listOf("Hi Bob" to true, "Hello Ann" to true) }
        assertTrue(allTexts(chat.requireView()).containsAll(listOf("Hi Bob", "Hello Ann", "Bob")))

        chatActivity.pause()
        waitFor(10) { conversations().single().unreadCount == 0 }
        assertEquals(listOf(10001L to 10002L), server.messages.reads)
    }

    /** J67: messages sent while Ann was away come as one offline batch at her login, acknowledged once. */
    @Test
    fun messagesForAnAbsentUserArriveAsAnOfflineBatchAtLogin() {
        val bob = Peer(10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }
        bob.sendText(10003, "first")
        bob.sendText(10003, "second")
        waitFor(10) { server.messages.offline[10003L]?.size == 2 }

        startLoggedInAs(10003, "pw3")
        waitFor(10) { server.messages.offline[10003L].isNullOrEmpty() && server.messages.acked.size == 2 }
        waitFor(10) { messagesWith(10002).size == 2 }
        assertEquals(listOf("second", "first"), messagesWith(10002).map { it.text })
        assertEquals(2, conversations().single { it.otherId == 10002L }.unreadCount)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun allTexts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
}
