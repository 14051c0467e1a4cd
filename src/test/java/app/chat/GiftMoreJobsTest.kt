package app.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatGiftMessageBinding
import app.binding.GiftPanelDfBindingImpl
import app.chat.ui.GiftFragment
import app.chat2.DatabaseHelper
import app.chat3.ContactListFragment
import app.chat3.ConversationFragment
import app.chat3.GiftAnimationFragment
import app.chat3.HomeFragment
import app.chat3.MessageHomeFragment
import app.launch.AgreementActivity
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.WebViewActivity
import app.launch.waitFor
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.ui3.GridPageViewPager
import app.util.AppUtils
import com.bs.chat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.GiftService
import stubserver.StubServer
import stubserver.gifts
import stubserver.serveAnimation
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * Gifts in the chat: a gift shows as the chat's gift message, tapping it plays its
 * animation, the chat's gift panel sends one and counts it in both gift tasks, and a gift beyond the
 * balance leads to the recharge page.
 */
@RunWith(RobolectricTestRunner::class)
class GiftMoreJobsTest {
    private val server = StubServer()
    private var bob: WebSocket? = null

    @Before
    fun pointAppAtStandIn() {
        if (UserSession.isLogin) UserSession.logout()
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "pw2", "Bob")
        server.configs["rechargePage"] = "https://h5.example/recharge"
        server.gifts.tabs.add(mapOf("id" to 1, "name" to "Hot"))
        Screens.serve(server)
        // The socket goes straight to the stand-in: no failed first port whose retry would log in again mid-test.
        SocketClient.ports.clear()
        SocketClient.ports.add(server.port.toString())
        server.gifts.gifts.add(GiftService.Gift(1, 1, "Rose", 10.0, "${server.httpUrl}/rose.svga"))
        server.gifts.gifts.add(GiftService.Gift(2, 1, "Yacht", 500.0))
        server.gifts.cash[10001] = 100.0
        server.gifts.cash[10002] = 100.0
        // The app keeps one open database across tests: Ann's starts empty.
        UserSession.id = 10001
        runBlocking { withContext(Dispatchers.IO) { DatabaseHelper.getDatabase().clearAllTables() } }
        UserSession.id = 0L
        AppUtils.lastClickTime = 0L
        LoginSession.save(10001, "secret", 0)
    }

    @After
    fun stop() {
        bob?.cancel()
        val socket = SocketClient.webSocket
        UserSession.logout()
        SocketClient.webSocket = socket
        Screens.end(server)
    }

    /** Bob, on his own socket: logs in, then sends one chat message (JSON) to Ann. */
    private fun bobSends(json: String) {
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("${server.socketUrl}:${server.port}").build(),
            object : WebSocketListener() {}).also { bob = it }
        val login = frame(384).apply { put("10002".toByteArray()); position(50); put("pw2".toByteArray()) }
        send(socket, 1000, login)
        waitFor(10) { server.logins.contains(10002L) }
        val bytes = json.toByteArray()
        send(socket, 320001, frame(4 + 16 + 320 + 4 + bytes.size + 1).apply {
            putInt(0).putLong(10002).putLong(10001).position(position() + 320)
            putInt(bytes.size + 1).put(bytes)
        })
    }

    /** [waitFor], with the app's clock moving on meanwhile (its lists redraw after a delay). */
    private fun ticking(seconds: Int, done: () -> Boolean) =
        waitFor(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    private fun frame(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    private fun send(socket: WebSocket, code: Int, body: ByteBuffer) {
        val out = frame(16 + body.capacity()).putInt(16 + body.capacity()).putInt(6).putInt(0).putInt(code)
        socket.send(out.put(body.array()).array().toByteString())
    }

    /** Ann starts with her saved session, opens home and then the chat with Bob from her message list. */
    private fun annOpensBobsChat(): ConversationFragment {
        Screens.start(server, 10001L)
        ticking(30) { server.logins.contains(10001L) && UserSession.liveName.value == "Ann" }
        val home = Screens.open(HomeActivity::class.java).setup().get()
        ticking(15) { GiftStore.findGift(2) != null && TaskManager.everyday.isNotEmpty() }
        bobSends("""{"type":6,"localId":7,"user":{"useridx":10002,"nickname":"Bob"},"attach":{"giftId":1,"giftNum":1}}""")
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        homeFragment.requireView().findViewById<View>(R.id.cl_message)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = views(homeFragment.childFragmentManager.fragments.filterIsInstance<MessageHomeFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ContactListFragment>().single().requireView())
            .filterIsInstance<RecyclerView>().single()
        val bobsRow = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { row ->
            views(row).any { (it as? TextView)?.text?.toString() == "Bob" } } }
        ticking(15) { bobsRow() != null }
        bobsRow()!!.performClick()
        val chat = Screens.open(AgreementActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        ticking(10) { chat.conversationList.size == 1 }
        return chat
    }

    /** The chat's gift message rows, newest first. */
    private fun giftRows(chat: ConversationFragment): List<ChatGiftMessageBinding> =
        views(chat.requireView()).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ChatGiftMessageBinding }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the chat's gift panel with its gift button, as Ann does. */
    private fun giftPanel(chat: ConversationFragment): Pair<GiftFragment, GiftPanelDfBindingImpl> {
        AppUtils.lastClickTime = 0L
        // The chat's own gift button, not a gift message's icon in its list.
        views(chat.requireView()).single { v ->
            v.id == R.id.iv_gift && generateSequence(v.parent) { it.parent }.none { it is RecyclerView } }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = chat.childFragmentManager.fragments.filterIsInstance<GiftFragment>().single()
        ticking(15) { panel.view != null && panel.tabs.size == 2 }
        return panel to panel.binding as GiftPanelDfBindingImpl
    }

    private fun pickGift(panel: GiftFragment, index: Int) {
        val grid = (panel.pageViews[0] as GridPageViewPager).pages[0] as RecyclerView
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        AppUtils.lastClickTime = 0L
        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        AppUtils.lastClickTime = 0L
    }

    /** Bob's gift is paid by him and shows in Ann's chat as a gift; tapping it plays its animation. */
    @Test
    fun aGiftFromAnotherUserShowsInTheChatAndTappingItPlaysItsAnimation() {
        server.serveAnimation("/rose.svga", "SVGA rose".toByteArray())
        val chat = annOpensBobsChat()
        assertEquals(90.0, server.gifts.cash[10002L]!!, 0.0)
        assertEquals(5.0, server.gifts.earnings[10001L]!!, 0.0)

        ticking(10) { giftRows(chat).size == 1 }
        val row = giftRows(chat).single()
        assertTrue(row.tvContent.text.toString(), row.tvContent.text.startsWith("Gave you Rose, intimacy +"))
        assertEquals(View.GONE, row.tvDiamond.visibility)

        row.contentLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chat.childFragmentManager.fragments.filterIsInstance<GiftAnimationFragment>().size)
        ticking(15) { server.gifts.downloads.contains("/rose.svga") }
    }

    /**
     * Ann's gift from the chat's panel is paid, plays and shows as her own gift message; it finishes
     * both gift tasks, each in its own list (beginner task ids are below 200).
     */
    @Test
    fun aGiftSentFromTheChatShowsAsSentAndFinishesBothGiftTasks() {
        val chat = annOpensBobsChat()
        val (panel, binding) = giftPanel(chat)
        pickGift(panel, 0)
        binding.leftButton.performClick()

        ticking(15) { server.gifts.delivered.size == 2 }
        assertEquals(90.0, server.gifts.cash[10001L]!!, 0.0)
        // The server's echo of the gift plays its animation by itself.
        ticking(10) { chat.childFragmentManager.fragments.filterIsInstance<GiftAnimationFragment>().size == 1 }
        ticking(10) { giftRows(chat).size == 2 }
        assertTrue(giftRows(chat).any { it.tvContent.text.startsWith("You gave Rose, intimacy +") })
        ticking(10) { TaskManager.novice.singleOrNull { it.taskId == 101 }?.status == 1 }
        ticking(10) { TaskManager.everyday.single { it.taskId == 202 }.status == 1 }
        assertEquals(2, TaskManager.everyday.single { it.taskId == 201 }.status)
    }

    /** A gift beyond Ann's balance is refused; the panel's recharge opens the recharge page. */
    @Test
    fun aGiftBeyondTheBalanceLeadsToTheRechargePage() {
        val chat = annOpensBobsChat()
        val (panel, binding) = giftPanel(chat)
        pickGift(panel, 1)
        binding.leftButton.performClick()
        ticking(10) { ShadowToast.getTextOfLatestToast() == "not enough diamonds: recharge to send this gift" }
        assertEquals(100.0, server.gifts.cash[10001L]!!, 0.0)

        binding.rechargeView.performClick()
        val page = shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("/recharge", page.getStringExtra("url")!!.toHttpUrl().encodedPath)
    }
}
