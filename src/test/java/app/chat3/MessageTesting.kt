/*
 * Tests act as a second user and reach the app's chat screens and local database through these
 * helpers. Peer opens its own OkHttp socket to the stub server, logs in from its constructor,
 * sends framed JSON messages and records every frame it receives. The top-level functions start a
 * logged-in session, open the message tab, find list rows by their text, open a chat or the call
 * records, and read rooms from the database through the blocking io helper.
 */
package app.chat3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.chat2.DatabaseHelper
import app.launch.AgreementActivity
import app.launch.HomeActivity
import app.launch.NoticeActivity
import app.launch.Screens
import app.launch.waitWithClock
import app.model.ChatConversation
import app.model.Conversation
import app.model.LoginSession
import app.model.UserSession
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
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import stubserver.messages
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList

/** A second user on his own socket, speaking the packet protocol; his socket goes into [peers] to be closed after the test. */
internal class Peer(server: StubServer, peers: MutableList<WebSocket>, val id: Long, password: String) : WebSocketListener() {
    /**
     * OkHttp calls onMessage on its own thread while tests read these lists, so copy-on-write
     * lists let both sides use them without locks.
     */
    val received = CopyOnWriteArrayList<Int>()
    val texts = CopyOnWriteArrayList<String>()
    val socket: WebSocket = OkHttpClient().newWebSocket(
        Request.Builder().url("${server.socketUrl}:${server.port}").build(), this).also { peers.add(it) }

    init {
        // The login body is 384 zero-filled bytes: the id goes in a 50-byte field, then the
        // password in a 34-byte field, and every byte not written stays zero.
        send(1000, frame(384).apply { fixed(id.toString(), 50); fixed(password, 34) })
    }

    fun sendText(to: Long, text: String) =
        sendJson(to, """{"type":0,"text":"$text","localId":77,"user":{"useridx":$id,"nickname":"Bob"},"attach":{}}""")

    /** A call message (type 5), as the call server leaves it in the chat: flag 65536 missed, 131072 voice. */
    fun sendCall(to: Long, flag: Int) =
        sendJson(to, """{"type":5,"text":"","localId":78,"user":{"useridx":$id,"nickname":"Bob"},"attach":{"flag":$flag}}""")

    fun sendJson(to: Long, json: String) {
        val bytes = json.toByteArray()
        // The body is 344 fixed bytes plus the JSON and one trailing byte; a 10-byte JSON gives a
        // 355-byte body and a 371-byte frame once send adds its 16-byte header.
        send(320001, frame(4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1).apply {
            putInt(0).putLong(id).putLong(to)
            // This skips the 64- and 256-byte fields (320 bytes) and leaves them zero, so the
            // length int starts at offset 340.
            position(position() + 320)
            // The length counts the trailing byte, which stays zero because put stops one byte
            // short of the buffer's end.
            putInt(bytes.size + 1).put(bytes)
        })
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val buffer = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
        // The code is the fourth int of the 16-byte header that send writes.
        val code = buffer.getInt(12)
        received.add(code)
        if (code == 320001) {
            // The body starts at offset 16; skipping 4 + 16 + 320 bytes lands on the length int,
            // mirroring the layout written by sendJson.
            buffer.position(16 + 4 + 16 + 320)
            // One is taken off the length so the trailing zero byte is left out of the stored
            // text.
            val data = ByteArray(buffer.int - 1).also { buffer.get(it) }
            texts.add(String(data))
        }
    }

    private fun frame(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    private fun ByteBuffer.fixed(value: String, width: Int) {
        val start = position()
        put(value.toByteArray())
        // The position jumps to the field's end whatever the string's length, so shorter values
        // are padded with the buffer's zero bytes.
        position(start + width)
    }

    private fun send(code: Int, body: ByteBuffer) {
        // The header is four little-endian ints: the total length including the header, 6, 0 and
        // the code.
        val out = frame(16 + body.capacity()).putInt(16 + body.capacity()).putInt(6).putInt(0).putInt(code)
        out.put(body.array())
        socket.send(out.array().toByteString())
    }
}

internal fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

/**
 * The DAO call suspends, so an inner runBlocking runs it on the IO thread that io provides.
 */
internal fun conversations(): List<ChatConversation> = io { runBlocking { DatabaseHelper.getConversationDao().loadAllSuspend() } }

internal fun messagesWith(otherId: Long): List<Conversation> =
    io { runBlocking { DatabaseHelper.getMessageDao().loadMessagesSuspend(otherId, 0) } }

/** Each test's user has a database of her own (adb_<id>). */
internal fun startLoggedInAs(server: StubServer, id: Long, password: String) {
    LoginSession.save(id, password, 0)
    Screens.start(server, id)
    // The wait ends only once the session holds the id and the server lists that user as online.
    waitWithClock(15) { UserSession.id == id && server.messages.online.containsKey(id) }
}

internal fun openMessageTab(home: HomeActivity = Screens.open(HomeActivity::class.java).setup().get()): RecyclerView {
    val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    homeFragment.requireView().findViewById<View>(R.id.cl_message)!!.performClick()
    // Idling the main looper runs the tab switch's fragment transaction before its fragments are
    // looked up.
    shadowOf(Looper.getMainLooper()).idle()
    val list = homeFragment.childFragmentManager.fragments.filterIsInstance<MessageHomeFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<ContactListFragment>().single()
    // single() fails the test if the contact list holds no RecyclerView or more than one.
    return views(list.requireView()).filterIsInstance<RecyclerView>().single()
}

/**
 * The walk is depth-first and puts each parent before its children, so allTexts reads texts in
 * layout order.
 */
internal fun views(view: View): List<View> =
    listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

internal fun allTexts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

/** The list row showing [text], once it shows. */
internal fun rowWith(rows: RecyclerView, text: String): View {
    // Only rows currently attached as children are searched, so a row scrolled out of view is
    // never found.
    waitWithClock(10, what = { "rows: ${(0 until rows.childCount).map { allTexts(rows.getChildAt(it)) }}" }) {
        (0 until rows.childCount).any { text in allTexts(rows.getChildAt(it)) }
    }
    return (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in allTexts(it) }
}

/** Opens the chat from the list row showing [text], as the user would, once its first [count] messages show. */
internal fun openChat(rows: RecyclerView, text: String, count: Int = 1): Pair<ActivityController<AgreementActivity>, ConversationFragment> {
    rowWith(rows, text).performClick()
    val intent = shadowOf(rows.context as android.app.Activity).nextStartedActivity
    val chatActivity = Screens.open(AgreementActivity::class.java, intent).setup()
    val chat = chatActivity.get().supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
    // The first page is loaded in the background: a message shown before it ends is replaced by it.
    val loading = chat.lifecycleScope.coroutineContext[kotlinx.coroutines.Job]!!
    // Waiting for the scope's child jobs to finish stops a later first-page load from replacing
    // the messages counted here.
    waitWithClock(10) { chat.conversationList.size == count && loading.children.none { it.isActive } }
    return chatActivity to chat
}

/** Opens the call records from the message tab's call-record row ("My call"): the records' list. */
internal fun openCallRecords(rows: RecyclerView): RecyclerView {
    rowWith(rows, "My call").performClick()
    val intent = shadowOf(rows.context as android.app.Activity).nextStartedActivity
    assertEquals(NoticeActivity::class.java.name, intent.component?.className)
    val notice = Screens.open(NoticeActivity::class.java, intent).setup()
    val records = notice.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    return views(records.requireView()).filterIsInstance<RecyclerView>().single()
}
