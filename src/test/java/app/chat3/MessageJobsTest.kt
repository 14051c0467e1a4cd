package app.chat3

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.BlacklistManager
import app.chat.RemarkCache
import app.chat2.DatabaseHelper
import app.launch.Screens
import app.launch.tap
import app.launch.waitWithClock
import app.util.AppUtils
import app.model.UserSession
import app.socket.SocketClient
import com.bs.chat.R
import okhttp3.WebSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.calls
import stubserver.gifts
import stubserver.messages

/** Message jobs against the stand-in server, from the start. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    private val server = StubServer()
    private val peers = ArrayList<WebSocket>()

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "pw2", "Bob")
        server.addAccount(10003, "pw3", "Cid")
        Screens.serve(server)
        // The app keeps one open database across tests (DatabaseHelper.database): start it empty.
        UserSession.id = 10001
        io { DatabaseHelper.getDatabase().clearAllTables() }
        SocketClient.ports.clear()
        SocketClient.ports.add(server.port.toString())
        AppUtils.lastClickTime = 0L
        BlacklistManager.replaceAll(emptyList())
        RemarkCache.remarks.clear()
    }

    @After
    fun stop() {
        peers.forEach { it.cancel() }
        Screens.end(server)
    }

    private fun waitFor(seconds: Int, what: () -> String = { "" }, done: () -> Boolean) = waitWithClock(seconds, 20, what, done)

    /** Bob's message reaches Ann, is acknowledged, stored, and listed with its unread count, which the clear button zeroes. */
    @Test
    fun aMessageFromAnotherUserIsStoredAndListedUnread() {
        startLoggedInAs(server, 10001, "secret")
        val rows = openMessageTab()
        val bob = Peer(server, peers, 10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }

        bob.sendText(10001, "Hello Ann")
        waitFor(10) { server.messages.acked.size == 1 }
        waitFor(10, { conversations().map { "${it.otherId} ${it.unreadCount} ${it.content}" }.toString() }) { conversations().any { it.otherId == 10002L && it.unreadCount == 1 } }
        assertEquals(listOf("Hello Ann"), messagesWith(10002).map { it.text })

        // With the call-record entry.
        waitFor(10, { "rows: ${rows.adapter?.itemCount}, shown: ${rows.childCount}" }) { rows.adapter?.itemCount == 2 && rows.childCount == 2 }
        val row = rowWith(rows, "Hello Ann")
        val texts = allTexts(row)
        assertTrue(texts.toString(), "Hello Ann" in texts && "1" in texts)

        // The clear button marks every conversation read.
        tap((rows.context as android.app.Activity).findViewById(R.id.iv_clear_unread))
        waitFor(10) { conversations().all { it.unreadCount == 0 } && "1" !in allTexts(rowWith(rows, "Hello Ann")) }
    }

    /** Ann opens the chat from the list, answers Bob; a blank message is not sent; reading clears the unread count. */
    @Test
    fun openingTheChatAnswersBobInOrderAndClearsTheUnreadCount() {
        val (_, bob, chatActivity, chat) = chatWithBob()
        val input = chat.requireView().findViewById<android.widget.EditText>(2131296620)!!
        val send = chat.requireView().findViewById<View>(2131297598)!!

        input.setText("   ")
        send.performClick()
        input.setText("Hi Bob")
        send.performClick()
        waitFor(10) { bob.texts.any { "Hi Bob" in it } }
        waitFor(10, { chat.conversationList.map { it.text }.toString() }) { chat.conversationList.map { it.text } == listOf("Hi Bob", "Hello Ann") }
        assertEquals(2, server.messages.relayed.size)
        assertEquals("", input.text.toString())
        waitFor(10) { messagesWith(10002).map { it.text to (it.msgId > 0 && it.localId == 0L) } == listOf("Hi Bob" to true, "Hello Ann" to true) }
        assertTrue(allTexts(chat.requireView()).containsAll(listOf("Hi Bob", "Hello Ann", "Bob")))

        chatActivity.pause()
        waitFor(10) { conversations().single { it.otherId == 10002L }.unreadCount == 0 }
        assertEquals(listOf(10001L to 10002L), server.messages.reads)
    }

    /** Ann gives Bob a remark name from the chat's menu; the stand-in keeps it and the app shows it from then on. */
    @Test
    fun aRemarkNameSetFromTheChatIsSaved() {
        val (_, _, _, chat) = chatWithBob()

        chatMenu(chat, 2)
        val remark = chat.childFragmentManager.fragments.filterIsInstance<app.chat.ui.RemarkFragment>().single()
        remark.requireView().findViewById<android.widget.EditText>(R.id.id_16c)!!.setText("  Bobby ")
        remark.requireView().findViewById<View>(R.id.btn_save)!!.performClick()
        waitFor(10, { "${server.accounts[10001L]!!.remarks} ${RemarkCache.remarks}" }) { server.accounts[10001L]!!.remarks[10002L] == "Bobby" && RemarkCache.remarks[10002L] == "Bobby" }
        waitFor(10) { chat.childFragmentManager.fragments.none { it is app.chat.ui.RemarkFragment } }
    }

    /** Ann blocks Bob from the chat's menu (confirmed); his next message is refused; unblocking lets the next through. */
    @Test
    fun aBlockedUsersMessageIsRefusedUntilUnblocked() {
        val (_, bob, _, chat) = chatWithBob()

        chatMenu(chat, 4)
        val confirm = chat.childFragmentManager.fragments.filterIsInstance<app.chat.ui.ConfirmDialogFragment>().single()
        confirm.requireView().findViewById<View>(R.id.tv_ok)!!.performClick()
        waitFor(10, { "${server.accounts[10001L]!!.blacklist} ${BlacklistManager.blacklist}" }) { server.accounts[10001L]!!.blacklist == listOf(10002L) && BlacklistManager.isBlacklisted(10002L) }

        bob.sendText(10001, "Are you there?")
        waitFor(10) { server.messages.refused.size == 1 }
        assertEquals(listOf("Hello Ann"), messagesWith(10002).map { it.text })

        AppUtils.lastClickTime = 0L
        chatMenu(chat, 4)
        waitFor(10) { server.accounts[10001L]!!.blacklist.isEmpty() && !BlacklistManager.isBlacklisted(10002L) }
        bob.sendText(10001, "Hello again")
        waitFor(10) { messagesWith(10002).map { it.text } == listOf("Hello again", "Hello Ann") }
    }

    /** A missed call from Bob counts on the call-record row; that row opens the call records, which list it and clear the count; the record calls Bob back. */
    @Test
    fun aMissedCallIsCountedAndListedInTheCallRecords() {
        startLoggedInAs(server, 10001, "secret")
        val rows = openMessageTab()
        waitFor(10) { conversations().any { it.otherId == -1L } }
        val bob = Peer(server, peers, 10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }
        bob.sendCall(10001, 65536 or 131072)
        waitFor(10) { conversations().single { it.otherId == -1L }.unreadCount == 1 }

        val list = openCallRecords(rows)
        waitFor(10, { "shown: ${list.childCount} of ${list.adapter?.itemCount}, calls ${server.messages.calls.size}, visible ${list.visibility} ${list.width}x${list.height}" }) { list.childCount == 1 }
        assertTrue(allTexts(list.getChildAt(0)).toString(), "Bob" in allTexts(list.getChildAt(0)))
        // The row's kind slot shows a missed incoming video call.
        assertEquals(R.drawable.ic_mine_call_v4, shadowOf(list.getChildAt(0).findViewById<ImageView>(R.id.id_265)!!.drawable).createdFromResId)
        waitFor(10) { conversations().single { it.otherId == -1L }.unreadCount == 0 }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        tap(list.getChildAt(0))
        waitFor(10) { 310036 in bob.received }
    }

    /** The chat's voice-call button asks for the microphone: refused, nothing is sent; allowed, Bob is rung. */
    @Test
    fun theChatsVoiceCallRingsBobOnlyWhenTheMicrophoneIsAllowed() {
        val (rows, bob, chatActivity, chat) = chatWithBob()

        tap(chat.requireView().findViewById(R.id.iv_voice_call))
        refusePermissions(chatActivity.get())
        Thread.sleep(1000)
        assertTrue(server.calls.calls.isEmpty())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap(chat.requireView().findViewById(R.id.iv_voice_call))
        waitFor(10) { 310036 in bob.received }
        assertEquals(1, server.calls.calls.single().type)
    }

    /** After a missed call, a moment notice and a gift request from Bob, his chat opens with their rows; the request's button sends the gift. */
    @Test
    fun aChatWithACallAMomentNoticeAndAGiftRequestShowsThemAll() {
        startLoggedInAs(server, 10001, "secret")
        val rows = openMessageTab()
        val bob = Peer(server, peers, 10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }
        bob.sendCall(10001, 65536)
        bob.sendJson(10001, """{"type":7,"text":"Bob liked your moment","localId":79,"user":{"useridx":10002,"nickname":"Bob"},"attach":{"momentId":1,"android":"[]"}}""")
        val (_, chat) = openChat(rows, "Bob liked your moment", 2)
        val list = views(chat.requireView()).filterIsInstance<RecyclerView>().single { it.adapter is adapters.MessageAdapter2 }
        waitFor(10) { list.childCount == 2 }
        val shown = (0 until 2).map { list.getChildAt(it) }
        assertTrue(shown.any { it.findViewById<View>(R.id.icon) != null })
        assertTrue(shown.any { "Bob liked your moment" in allTexts(it) })
        // Bob's gift request: its send button sends him the gift he asked for, paid from Ann's balance.
        server.gifts.gifts.add(stubserver.GiftService.Gift(7, 1, "Rose", 10.0))
        server.gifts.cash[10001L] = 100.0
        bob.sendJson(10001, """{"type":10,"text":"Send me a gift","localId":80,"user":{"useridx":10002,"nickname":"Bob"},"attach":{"giftId":7}}""")
        waitFor(10) { (0 until list.childCount).any { "Send me a gift" in allTexts(list.getChildAt(it)) } }
        tap((0 until list.childCount).map { list.getChildAt(it) }.single { "Send me a gift" in allTexts(it) }.findViewById(R.id.id_b3))
        waitFor(10) { server.gifts.delivered.any { it.fromId == 10001L && it.toId == 10002L && it.giftId == 7 } }
    }

    /** Ann picks a picture in the chat: it shows at once, is uploaded to the stand-in, sent with its URL and stored sent. */
    @Test
    fun aPicturePickedInTheChatIsUploadedAndSent() {
        val (_, bob, _, chat) = chatWithBob()

        chat.requireView().findViewById<View>(R.id.iv_image)!!.performClick()
        val activity = shadowOf(chat.requireActivity())
        val pick = activity.nextStartedActivityForResult
        val file = java.io.File(chat.requireContext().cacheDir, "photo.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val photo = app.media.MediaItem().apply { path = file.path; width = 40; height = 30; size = file.length() }
        activity.receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(photo)))

        waitFor(10, { bob.texts.toString() }) { bob.texts.any { "\"type\":1" in it && "/files/" in it } }
        // Bob fetches the picture from the URL he was sent.
        val url = Regex("http[^\"]*/files/[^\"]*").find(bob.texts.last { "/files/" in it })!!.value
        assertTrue(url, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.isSuccessful && it.body!!.bytes().isNotEmpty() })
        waitFor(10) { messagesWith(10002).map { it.type to (it.msgId > 0) } == listOf(1 to true, 0 to true) }
        assertTrue(messagesWith(10002).first().attach.thumbUrl.orEmpty().startsWith(server.httpUrl))
        waitFor(10) { chat.conversationList.map { it.type } == listOf(1, 0) }
    }

    /** Messages sent while Ann was away come as one offline batch at her login, acknowledged once. */
    @Test
    fun messagesForAnAbsentUserArriveAsAnOfflineBatchAtLogin() {
        val bob = Peer(server, peers, 10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }
        bob.sendText(10003, "first")
        bob.sendText(10003, "second")
        waitFor(10) { server.messages.offline[10003L]?.size == 2 }

        startLoggedInAs(server, 10003, "pw3")
        waitFor(10) { server.messages.offline[10003L].isNullOrEmpty() && server.messages.acked.size == 2 }
        waitFor(10) { messagesWith(10002).size == 2 }
        assertEquals(listOf("second", "first"), messagesWith(10002).map { it.text })
        assertEquals(2, conversations().single { it.otherId == 10002L }.unreadCount)
    }

    /** Opens the chat from the list row showing [text], as Ann would, once its first [count] messages show. */
    private data class ChatWithBob(val rows: RecyclerView, val bob: Peer,
        val activity: org.robolectric.android.controller.ActivityController<app.launch.AgreementActivity>, val chat: ConversationFragment)

    /** Ann with Bob's first message open in her chat. */
    private fun chatWithBob(): ChatWithBob {
        startLoggedInAs(server, 10001, "secret")
        val rows = openMessageTab()
        val bob = Peer(server, peers, 10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }
        bob.sendText(10001, "Hello Ann")
        val (activity, chat) = openChat(rows, "Hello Ann")
        return ChatWithBob(rows, bob, activity, chat)
    }

    /** Picks item [which] of the chat's more menu (0 profile, 1 clear, 2 remark, 3 report, 4 block). */
    private fun chatMenu(chat: ConversationFragment, which: Int) {
        chat.requireView().findViewById<View>(R.id.iv_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        menu.listView.performItemClick(null, which, which.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
