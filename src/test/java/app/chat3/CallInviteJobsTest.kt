/*
 * Checks the simulated call screen that is opened from a jump string. Each test logs Ann in and
 * opens home, then resolves the jump through IntentRouter into an intent for the screen. It then
 * waits until the screen's CallInviteFragment has a view. One test taps answer and expects the
 * chat_str_13 toast before the screen finishes; the other leaves the call ringing and expects the
 * same toast once the screen finishes by itself.
 */
package app.chat3

import android.view.View
import android.widget.TextView
import app.chat.ui.CallInviteFragment
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.model.LoginSession
import app.model.UserSession
import app.ui4.IntentRouter
import app.util.AppUtils
import com.bs.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The simulated call (CallInviteFragment in kp.PK): the other's avatar and name ring, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class CallInviteJobsTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        AppUtils.lastClickTime = 0L
        server.addAccount(10001, "secret", "Ann")
        Screens.serve(server)
        LoginSession.save(10001, "secret", 0)
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    /** The jump "CallSimulateActivity" a logged-in user is sent to, with the caller's name and avatar. */
    private fun ringing(): kp.PK {
        Screens.start(server, 10001L)
        waitFor(30) { UserSession.liveName.value == "Ann" }
        val home = Screens.open(HomeActivity::class.java).setup().get()
        // The jump carries a class name and params; the test relies on IntentRouter turning it
        // into an intent for the screen opened below, with Bob's name and avatar.
        val jump = """{"class":"com.js.ll.component.activity.CallSimulateActivity","params":{"otherName":"Bob","otherHead":"https://img.example/bob.jpg"}}"""
        // The !! makes an unresolved jump fail the test here.
        val intent = IntentRouter.resolveIntent(home, jump)!!
        val screen = Screens.open(kp.PK::class.java, intent).setup().get()
        waitFor(5) { screen.supportFragmentManager.fragments.any { it is CallInviteFragment && it.view != null } }
        return screen
    }

    @Test
    fun answeringTheSimulatedCallClosesItWithItsNotice() {
        val screen = ringing()
        val view = screen.supportFragmentManager.fragments.filterIsInstance<CallInviteFragment>().single().requireView()
        assertEquals("Bob", view.findViewById<TextView>(2131297541)!!.text.toString())
        assertFalse(screen.isFinishing)

        view.findViewById<View>(R.id.tv_answer)!!.performClick()
        // The toast is checked right after the click, before waiting for the screen to finish.
        assertEquals(screen.getString(R.string.chat_str_13), ShadowToast.getTextOfLatestToast())
        waitFor(5) { screen.isFinishing }
    }

    @Test
    fun anUnansweredSimulatedCallClosesAfterThreeSeconds() {
        val screen = ringing()
        // Reset so the toast asserted below can only come from the screen closing on its own, not
        // from login or setup.
        ShadowToast.reset()
        // Waits up to ten seconds for the screen to finish with no tap at all.
        waitFor(10) { screen.isFinishing }
        assertEquals(screen.getString(R.string.chat_str_13), ShadowToast.getTextOfLatestToast())
    }
}
