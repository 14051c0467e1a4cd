package app.chat3

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.chat.BlacklistManager
import app.chat2.DatabaseHelper
import app.launch.Screens
import app.launch.waitWithClock
import app.model.GiftMessage
import app.model.UserSession
import app.socket.SocketClient
import app.util.AppUtils
import okhttp3.WebSocket
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.messages

/** The chat's back key (J30, BackOrFinishAction): it first stops a gift animation (J40) that is playing, else closes the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatBackJobsTest {
    private val server = StubServer()
    private val peers = ArrayList<WebSocket>()

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "pw2", "Bob")
        Screens.serve(server)
        UserSession.id = 10001
        io { DatabaseHelper.getDatabase().clearAllTables() }
        SocketClient.ports.clear()
        SocketClient.ports.add(server.port.toString())
        AppUtils.lastClickTime = 0L
        BlacklistManager.replaceAll(emptyList())
    }

    @After
    fun stop() {
        peers.forEach { it.cancel() }
        Screens.end(server)
    }

    private fun waitFor(seconds: Int, done: () -> Boolean) = waitWithClock(seconds, 20, { "" }, done)

    /** Ann opens Bob's chat from the message list, as she would. */
    private fun openBobsChat(): Pair<app.launch.AgreementActivity, ConversationFragment> {
        startLoggedInAs(server, 10001, "secret")
        val rows: RecyclerView = openMessageTab()
        val bob = Peer(server, peers, 10002, "pw2")
        waitFor(10) { server.messages.online.containsKey(10002L) }
        bob.sendText(10001, "Hello Ann")
        waitFor(10) { (0 until rows.childCount).any { "Hello Ann" in allTexts(rows.getChildAt(it)) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Hello Ann" in allTexts(it) }.performClick()
        val intent = shadowOf(rows.context as android.app.Activity).nextStartedActivity
        val activity = Screens.open(app.launch.AgreementActivity::class.java, intent).setup().get()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        return activity to chat
    }

    @Test
    fun backClosesTheChat() {
        val (activity, _) = openBobsChat()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFirstStopsAPlayingGiftThenClosesTheChat() {
        val (activity, chat) = openBobsChat()
        // A gift arrives; its animation is still loading when Ann presses back.
        chat.showGiftDialog(GiftMessage().apply { webpIcon = "http://127.0.0.1:${server.port}/gift.webp" })
        val gifts = chat.childFragmentManager.findFragmentByTag(GiftAnimationFragment::class.java.name) as GiftAnimationFragment
        assertFalse(gifts.idle)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(gifts.idle)
        assertFalse(activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
