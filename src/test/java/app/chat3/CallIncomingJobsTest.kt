/*
 * Drives the callee side of a call with Robolectric. Each test logs Ann in through the stub server
 * and opens home. A second user on his own socket then sends a call request, and the test waits
 * for Ann's call screen to open and for the server to mark the call rung. The tests then tap
 * buttons of the screen's single VideoCallFragment and check both AppState and the stub server's
 * call records and balances. Setup registers the accounts and Bob's balance, and teardown cancels
 * every extra socket before ending the server.
 */
package app.chat3

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.WelcomeActivity
import app.launch.waitFor
import app.model.LoginSession
import app.model.UserSession
import app.util.AppUtils
import com.bs.chat.R
import okhttp3.WebSocket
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
import org.robolectric.shadows.ShadowToast
import state.AppState
import stubserver.StubServer
import stubserver.calls
import stubserver.gifts

/** The callee's side of a call: Bob (a socket of his own) calls the app's user Ann, whose call screen rings. */
@RunWith(RobolectricTestRunner::class)
class CallIncomingJobsTest {
    /**
     * One server per test instance; its calls and gifts records are what the assertions read.
     */
    private val server = StubServer()
    /**
     * Handed to each OtherUser so teardown can cancel whatever sockets the test collected in it.
     */
    private val sockets = ArrayList<WebSocket>()

    @Before
    fun pointAppAtStandIn() {
        // Reset so the first tap in this test is not measured against a click time left by an
        // earlier test.
        AppUtils.lastClickTime = 0L
        // Clears the database reference the helper keeps between tests.
        app.chat2.DatabaseHelper.database = null
        server.addAccount(10001, "secret", "Ann", gender = 0)
        server.addAccount(10002, "secret", "Bob")
        Screens.serve(server)
        // Bob starts at 100.0, so the answered test can check that he paid exactly call.price and
        // the refused test can check that he paid nothing.
        server.gifts.cash[10002] = 100.0
        LoginSession.save(10001, "secret", 0)
    }

    @After
    fun stop() {
        sockets.forEach { it.cancel() }
        Screens.end(server)
    }

    /** Ann is home; Bob requests a video (0) or voice (1) call to her; her call screen opens ringing, with the answer button. */
    private fun rungBy(type: Int = 0, vararg granted: String = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), bob: () -> OtherUser): Pair<OtherUser, FragmentActivity> {
        // Order matters: the server must have seen Ann's login and her name must be in liveName,
        // and home must be open, before Bob's request is sent.
        Screens.start(server, 10001L)
        waitFor(30) { server.logins.contains(10001L) && UserSession.liveName.value == "Ann" }
        Screens.open(HomeActivity::class.java).setup().get()
        val caller = bob()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Permissions are granted before the request arrives; the voice test grants RECORD_AUDIO
        // alone, so the answer path runs without CAMERA.
        app.grantPermissions(*granted)
        // The body is 32 bytes of three longs and two ints (caller, callee, zero, call type,
        // zero), then the 14-byte JSON, which leaves one trailing zero byte in the 47.
        caller.send(310030, 32 + 15) { putLong(10002).putLong(10001).putLong(0).putInt(type).putInt(0).put("{\"freeCall\":0}".toByteArray()) }
        var intent: android.content.Intent? = null
        waitFor(10) {
            // nextStartedActivity removes each intent it returns, so the first WelcomeActivity
            // intent found is kept in intent rather than looked up again on a later retry.
            intent = intent ?: generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == WelcomeActivity::class.java.name }
            intent != null
        }
        val screen = Screens.open(WelcomeActivity::class.java, intent).setup().get()
        // single() also fails the test if the server holds more than one call.
        waitFor(10) { server.calls.calls.single().rung }
        return caller to screen
    }

    /**
     * The !! makes a missing view fail the test at the lookup instead of at a later use.
     */
    private fun view(screen: FragmentActivity, id: Int): View =
        screen.supportFragmentManager.fragments.filterIsInstance<VideoCallFragment>().single().requireView().findViewById(id)!!

    /** Ann answers Bob's video call; both are in it; Bob hangs up: her screen closes, Bob pays her price, both keep the record. */
    @Test
    fun incomingVideoCallAnsweredThenHungUpByTheCaller() {
        val (bob, screen) = rungBy { OtherUser(server, sockets, 10002) }
        val call = server.calls.calls.single()
        assertEquals(10002L, call.from)
        assertEquals(0, call.type)
        assertEquals("Bob", (view(screen, 2131297541) as TextView).text.toString())
        assertEquals(View.VISIBLE, view(screen, R.id.tv_answer).visibility)
        assertEquals(10002L, AppState.callProfile!!.fromId)

        view(screen, R.id.tv_answer).performClick()
        // Answering is done only when 310030 appears among Bob's codes and Ann is in the channel
        // with a call partner set.
        waitFor(10) { 310030 in bob.codes && AppState.inChannel && AppState.callPartner != null }
        assertTrue(call.answeredAt > 0)
        assertEquals(call.channelId, AppState.callPartner!!.channelId)
        assertEquals(10002L, AppState.callPartner!!.otherId)
        assertEquals(View.GONE, view(screen, R.id.tv_answer).visibility)

        // Only the leading int and Bob's id are written into the 268-byte body; the remaining
        // bytes stay zero.
        bob.send(310035, 268) { putInt(0).putLong(10002) }
        // The hang-up is finished once Ann's screen is finishing, 310035 is among Bob's codes and
        // a type 5 message with Bob is stored.
        waitFor(10) { screen.isFinishing && 310035 in bob.codes && messagesWith(10002).any { it.type == 5 } }
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast())
        assertNull(AppState.callPartner)
        // The balances are doubles, so they are compared within 0.001.
        assertEquals(100.0 - call.price, server.gifts.cash[10002L]!!, 0.001)
        assertEquals(call.price, server.gifts.earnings[10001L]!!, 0.001)
        assertEquals(listOf(call), server.calls.recordsOf(10001))
        assertEquals(listOf(call), server.calls.recordsOf(10002))
    }

    /** Ann refuses while rung (the hang-up button sends 310033, she is not the caller): both screens end, nothing is charged. */
    @Test
    fun incomingCallRefusedByTheCallee() {
        val (bob, screen) = rungBy { OtherUser(server, sockets, 10002) }
        view(screen, R.id.tv_hangup).performClick()
        waitFor(10) { screen.isFinishing && 310035 in bob.codes }
        assertEquals("Call refused", ShadowToast.getTextOfLatestToast())
        val call = server.calls.calls.single()
        assertEquals("refused", call.endReason)
        // A refused call charges nothing, and Bob's balance stays at its starting 100.0.
        assertEquals(0.0, call.charged, 0.0)
        assertEquals(100.0, server.gifts.cash[10002L]!!, 0.0)
        assertTrue(!AppState.inChannel)
    }

    /** A voice call (1) is answered with the microphone alone: the answer asks for no camera. */
    @Test
    fun incomingVoiceCallIsAnsweredWithTheMicrophoneOnly() {
        val (bob, screen) = rungBy(1, Manifest.permission.RECORD_AUDIO) { OtherUser(server, sockets, 10002) }
        assertEquals(1, server.calls.calls.single().type)
        view(screen, R.id.tv_answer).performClick()
        waitFor(10) { 310030 in bob.codes && AppState.inChannel && AppState.callPartner?.type == 1 }
        assertTrue(server.calls.calls.single().answeredAt > 0)
    }
}
