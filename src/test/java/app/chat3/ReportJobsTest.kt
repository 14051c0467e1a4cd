package app.chat3

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.CollapsibleBaseBinding
import app.chat.ui.ConfirmDialogFragment
import app.http.HttpConfig
import app.launch.HomeActivity
import app.launch.ImageActivity
import app.launch.SearchActivity
import app.launch.SplashActivity
import app.media.MediaItem
import app.model.LoginSession
import app.model.UserSession
import app.navigation.openUserProfile
import app.socket.SocketClient
import app.ui4.IntentRouter
import app.ui4.PreferenceUtil
import com.bs.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.deduct
import stubserver.reportDesk
import java.io.File

/** Behaviour score (J59; reports J57–J58 to follow) against the stand-in server, from a saved session's start. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    private val server = StubServer()

    @Before
    fun startSignedIn() {
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(20002, "pw2", "Bob")
        server.addAccount(30003, "pw3", "Cid")
        server.start()
        HttpConfig.instance.baseUrl = server.httpUrl
        HttpConfig.instance.socketUrl = server.socketUrl
        PreferenceUtil.put("agree_user_agreement", true)
        LoginSession.save(10001, "secret", 0)
        // The app's last-tap time outlives a test; the clock starts over in each.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10))
    }

    @After
    fun stop() {
        SocketClient.webSocket?.cancel()
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A user's tap, half a second after the last one (the app ignores faster repeats). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
        idle()
    }

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("condition not met within $seconds s", done())
    }

    /** Splash logs the saved session in; home opens on it; the Me tab is shown. */
    private fun meTab(): Fragment {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor(15) { server.logins.contains(10001L) && UserSession.id == 10001L }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(homeFragment.requireView().findViewById<View>(R.id.cl_me)!!)
        idle()
        return homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
    }

    private inline fun <reified T : Fragment> open(from: Activity, cls: Class<out Activity>): Pair<Activity, T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity to (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun behaviourPageShowsTheScoreAndDeductionLog() {
        server.deduct(10001, 5, "Spam in chat", "B")
        server.deduct(10001, 10, "Fake photos", "C")
        val me = meTab()
        tap(me.requireView().findViewById<View>(2131297395)!!)
        val (_, page) = open<VerificationFragment>(me.requireActivity(), ImageActivity::class.java)

        val view = page.requireView()
        waitFor(15) { view.findViewById<TextView>(R.id.id_25a)!!.text.toString() == "85" }
        val log = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(2, log.adapter!!.itemCount)
        waitFor(15) { view.findViewById<app.widget.FooterWidget>(R.id.id_353)!!.items.size == 2 }
    }
}
