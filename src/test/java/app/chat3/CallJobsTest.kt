package app.chat3

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ConfirmCallDialog
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.WelcomeActivity
import app.model.LoginSession
import app.model.UserSession
import app.ui4.IntentRouter
import app.util.AppUtils
import com.bs.chat.R
import okhttp3.WebSocket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import state.AppState
import stubserver.StubServer
import stubserver.calls
import stubserver.gifts
import stubserver.settingsOf

/** Voice and video calls: the app's user 10001 calls 10002, who answers from a socket of their own. */
@RunWith(RobolectricTestRunner::class)
class CallJobsTest {
    private val server = StubServer()
    private val sockets = ArrayList<WebSocket>()

    @Before
    fun pointAppAtStandIn() {
        AppUtils.lastClickTime = 0L
        // Each test starts with a fresh database (the call records of the one before stay behind otherwise).
        app.chat2.DatabaseHelper.database = null
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "secret", "Bob", gender = 0)
        server.addAccount(10003, "secret", "Cid")
        Screens.serve(server)
        server.gifts.cash[10001] = 100.0
        LoginSession.save(10001, "secret", 0)
    }

    @After
    fun stop() {
        sockets.forEach { it.cancel() }
        Screens.end(server)
    }

    private lateinit var homeScreen: ActivityController<HomeActivity>

    private fun home(): HomeActivity {
        Screens.start(server, 10001L)
        waitFor(30) { server.logins.contains(10001L) && UserSession.liveName.value == "Ann" }
        homeScreen = Screens.open(HomeActivity::class.java).setup()
        return homeScreen.get()
    }

    /** A call screen that finished goes as on a device: destroyed (which resets the call state), with home in front again. */
    private fun close(screen: ActivityController<WelcomeActivity>) {
        screen.pause().stop().destroy()
        homeScreen.pause().resume()
    }

    /** A page's voice-call button asks to confirm (until the permissions are granted); granted, the request (310030) goes to the callee. */
    private fun callBobByVoice(home: HomeActivity) {
        IntentRouter.dispatchFunc(home, JSONObject("""{"functype":1,"params":{"type":1,"useridx":10002}}"""))
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = home.supportFragmentManager.fragments.filterIsInstance<ConfirmCallDialog>().singleOrNull() ?: return
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        confirm.requireView().findViewById<View>(R.id.tv_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The call screen the request (310036) opened. */
    private fun callScreen(): FragmentActivity = openCallScreen().get()

    private fun openCallScreen(): ActivityController<WelcomeActivity> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        waitFor(10) {
            intent = intent ?: generateSequence { app.nextStartedActivity }
                .firstOrNull { it.component?.className == WelcomeActivity::class.java.name }
            intent != null
        }
        return Screens.open(WelcomeActivity::class.java, intent).setup()
    }

    private fun view(activity: FragmentActivity, id: Int): View =
        activity.supportFragmentManager.fragments.filterIsInstance<VideoCallFragment>().single().requireView().findViewById<View>(id)!!

    /** Bob is rung and answers; both are in the call; Ann mutes, turns the speaker off and hangs up; the call is charged and recorded. */
    @Test
    fun voiceCallAnsweredThenHungUpIsChargedAndRecorded() {
        // Bob's voice price, as he chose it in the price settings: 10 a minute (the centre tab lists him at it, HomeJobsTest).
        server.settingsOf(server.accounts[10002L]!!).prices[2] = 21
        val home = home()
        val bob = OtherUser(server, sockets, 10002)
        callBobByVoice(home)

        waitFor(10) { 310036 in bob.codes }
        val call = server.calls.calls.single()
        assertEquals(10001L, call.from)
        assertEquals(1, call.type)
        val screen = callScreen()
        waitFor(10) { call.rung }
        assertEquals("Bob", (view(screen, 2131297541) as android.widget.TextView).text.toString())

        bob.send(310032, 8) { putLong(10002) }
        waitFor(10) { 310030 in bob.codes && AppState.inChannel && view(screen, 2131297674).visibility == View.VISIBLE }
        assertEquals(call.channelId, AppState.callPartner!!.channelId)
        // The call's clock (310034) runs on the screen.
        val clock = (screen.supportFragmentManager.fragments.filterIsInstance<VideoCallFragment>().single().getBinding() as app.binding.ProfileBinding3).durationView
        waitFor(10) { clock.text.toString() in setOf("00:01", "00:02") }

        // Mute and speaker switch on the engine; the state is kept for the call.
        view(screen, 2131297519).performClick()
        assertTrue(AppState.micMuted)
        view(screen, 2131297622).performClick()
        assertTrue(!AppState.speakerOn)

        view(screen, R.id.tv_hangup).performClick()
        waitFor(10) { screen.isFinishing && 310035 in bob.codes && 320001 in bob.codes }
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast())
        assertEquals(10.0, call.charged, 0.0)
        assertEquals(100.0 - call.price, server.gifts.cash[10001L]!!, 0.001)
        assertEquals(call.price, server.gifts.earnings[10002L]!!, 0.001)
        assertEquals(listOf(call), server.calls.recordsOf(10001))
        assertEquals(listOf(call), server.calls.recordsOf(10002))
        // The call state is reset for the next call.
        assertNull(AppState.callPartner)
        assertTrue(!AppState.inChannel)
    }

    /** A call Bob missed (Ann hung up while it rang) and one he answered: Ann's chat with him shows both call messages' texts, her call records list both. */
    @Test
    fun aMissedAndAnAnsweredCallShowInTheChatAndTheCallRecords() {
        val home = home()
        val bob = OtherUser(server, sockets, 10002)
        callBobByVoice(home)
        val missed = openCallScreen()
        waitFor(10) { server.calls.calls.single().rung }
        view(missed.get(), R.id.tv_hangup).performClick()
        waitFor(10) { missed.get().isFinishing && 320001 in bob.codes }
        close(missed)
        assertTrue(bob.chats().single(), "\"Missed call\"" in bob.chats().single())

        AppUtils.lastClickTime = 0L
        callBobByVoice(home)
        val answered = openCallScreen()
        bob.send(310032, 8) { putLong(10002) }
        val clock = (answered.get().supportFragmentManager.fragments.filterIsInstance<VideoCallFragment>().single().getBinding() as app.binding.ProfileBinding3).durationView
        waitFor(10) { clock.text.toString() == "00:02" }
        view(answered.get(), R.id.tv_hangup).performClick()
        waitFor(10) { answered.get().isFinishing && bob.chats().size == 2 }
        close(answered)
        val call = server.calls.calls.last()
        val duration = "Call duration 00:%02d".format(call.seconds)

        val rows = openMessageTab(home)
        val (_, chat) = openChat(rows, "Bob", 2)
        val list = views(chat.requireView()).filterIsInstance<RecyclerView>().single { it.adapter is adapters.MessageAdapter2 }
        waitFor(10) { list.childCount == 2 }
        val shown = (0 until 2).flatMap { allTexts(list.getChildAt(it)) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Call cancelled", duration)))

        val records = openCallRecords(rows)
        waitFor(10) { records.childCount == 2 }
        assertEquals(listOf(listOf("Bob", duration), listOf("Bob", "Not answered")),
            (0 until 2).map { row -> allTexts(records.getChildAt(row)).filter { it == "Bob" || it == duration || it == "Not answered" } })
    }

    /** Bob refuses (310033): Ann's ringing screen closes, nothing is charged. */
    @Test
    fun refusedCallEndsTheCallerScreenWithoutCharge() {
        val home = home()
        val bob = OtherUser(server, sockets, 10002)
        callBobByVoice(home)
        waitFor(10) { 310036 in bob.codes }
        val screen = callScreen()

        bob.send(310033, 8) { putLong(10002) }
        waitFor(10) { screen.isFinishing }
        assertEquals("Call refused", ShadowToast.getTextOfLatestToast())
        val call = server.calls.calls.single()
        assertEquals("refused", call.endReason)
        assertEquals(0.0, call.charged, 0.0)
        assertEquals(100.0, server.gifts.cash[10001L]!!, 0.0)
    }

    /** Bob closed his app: he is offline, and a call to him is turned down. */
    @Test
    fun callToAUserWhoClosedTheAppIsTurnedDown() {
        val home = home()
        OtherUser(server, sockets, 10002).socket.close(1000, "app closed")
        waitFor(10) { !server.userSockets.containsKey(10002L) }
        callBobByVoice(home)
        waitFor(10) { ShadowToast.getTextOfLatestToast() == "The user is offline" }
        assertTrue(server.calls.calls.isEmpty())
    }

    /** A call to a user already in a call is turned down with the server's message; no call screen opens. */
    @Test
    fun callToABusyUserIsTurnedDown() {
        val home = home()
        val bob = OtherUser(server, sockets, 10002)
        val cid = OtherUser(server, sockets, 10003)
        cid.send(310030, 33 + 15) { putLong(10003).putLong(10002).putLong(0).putInt(0).putInt(0).put("{\"freeCall\":0}".toByteArray()) }
        waitFor(10) { 310036 in bob.codes }
        callBobByVoice(home)

        waitFor(10) { ShadowToast.getTextOfLatestToast() == "The user is busy" }
        assertEquals(1, server.calls.calls.size)
        assertNull(AppState.callProfile)
    }
}
