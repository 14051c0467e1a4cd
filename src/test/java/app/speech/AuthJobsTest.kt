/*
 * Walks the auth centre reached from the Me tab's settings, against a stub server that sends SMS
 * codes and records phone, identity and review state per account. start() must run first in each
 * test: it saves a session and waits until the user, auth info and config have loaded. authCentre
 * opens Home, the Me tab and a settings page, and returns the auth status page. bindPhone drives
 * the phone form through the code the server recorded. Clicks go through tap, which spaces them in
 * time.
 */
package app.speech

import app.launch.tap
import app.launch.page
import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.launch.Screens
import app.launch.waitFor
import app.media.MediaItem
import java.io.File
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat.AppConfig
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.launch.HomeActivity
import app.launch.SplashActivity
import app.launch.TypedPageActivity
import app.model.LoginSession
import app.model.UserSession
import app.ui4.IntentRouter
import app.util.AppUtils
import com.bs.chat.R
import com.tencent.bugly.crashreport.CrashReport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.login
import stubserver.authDesk

/** Verification jobs from the Me tab's settings, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private val server = StubServer()

    @Before
    fun logIn() {
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(20002, "pw2", "Bob")
        server.configs["TelecomNetworkFraudAlert"] = "0"
        Screens.serve(server)
        // The clock starts again with each test; the last click of an earlier test is forgotten.
        AppUtils.lastClickTime = 0L
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() {
        LoginSession.save(10001, "secret", 0)
        Screens.start(server, 10001L)
        // Waits for all three because they load separately after login.
        waitFor { UserSession.id == 10001L && UserSession.liveAuthInfo.value != null && AppConfig.values.isNotEmpty() }
    }

    /** Clicks as a user does: never within the app's fast-click window of the last click. */
    private fun click(root: View, id: Int) = tap(root.findViewById<View>(id)!!)

    /** Me tab → settings → the auth centre. */
    private fun authCentre(): Pair<FragmentActivity, AuthStatusFragment> {
        val home = Screens.open(HomeActivity::class.java).setup().get()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        click(homeFragment.requireView(), R.id.cl_me)
        val me = homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        // The settings entry is found by raw resource id; it starts TypedPageActivity through an
        // intent that is replayed below.
        click(me.requireView(), 2131297604)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(TypedPageActivity::class.java.name, intent.component!!.className)
        val settings = Screens.open(TypedPageActivity::class.java, intent).setup().get()
        // label_one replaces the settings page with the auth status page, which is why page is
        // read again.
        click(page(settings).requireView(), R.id.label_one)
        return settings to page(settings) as AuthStatusFragment
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Types the number, asks for a code, types the one the stand-in sent (or another if [wrong]) and confirms. */
    private fun bindPhone(activity: FragmentActivity, phone: String, wrong: Boolean = false): PhoneBindFragment {
        val bind = page(activity) as PhoneBindFragment
        val view = bind.requireView()
        view.findViewById<EditText>(R.id.id_16f)!!.setText(phone)
        click(view, R.id.getCaptcha)
        // Waits until the server has sent a code and the button's text ends in s, the countdown
        // shown after sending.
        waitFor { server.login.smsCodes[phone] != null && view.findViewById<TextView>(R.id.getCaptcha)!!.text.endsWith("s") }
        val sent = server.login.smsCodes.getValue(phone)
        // A wrong code adds one and wraps to four digits: 1234 becomes 1235 and 9999 becomes 0000,
        // so it never equals the code sent.
        view.findViewById<EditText>(R.id.id_176)!!.setText(if (wrong) "%04d".format((sent.toInt() + 1) % 10000) else sent)
        // Asserted enabled before clicking, so a disabled button cannot make the test pass for the
        // wrong reason.
        assertTrue(view.findViewById<View>(R.id.button_0)!!.isEnabled)
        click(view, R.id.button_0)
        return bind
    }

    @Test
    fun authCentreShowsEachCheckOpenForANewUser() {
        start()
        val (_, centre) = authCentre()
        val view = centre.requireView()
        // Each pair is a check's action button and its done icon; a new user sees every button and
        // no icon.
        for ((button, icon) in listOf(R.id.text_4 to R.id.id_209, R.id.button_2 to R.id.id_20a, R.id.text_3 to R.id.id_20c)) {
            assertTrue(view.shown(button))
            assertFalse(view.shown(icon))
        }
        // The ID check needs a bound phone first.
        click(view, R.id.button_2)
        // Pressing button_2 with no bound phone only toasts forced_action.
        assertEquals(centre.getString(R.string.forced_action), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun phoneIsBoundWithTheSmsCodeAndTheCentreShowsItDone() {
        start()
        val (settings, centre) = authCentre()
        click(centre.requireView(), R.id.text_4)
        bindPhone(settings, "13800138000")

        // The server stores the phone as a number; the page then returns to the status view.
        waitFor { server.authDesk.of(10001).phone == 13800138000L }
        waitFor { page(settings) is AuthStatusFragment }
        val view = page(settings).requireView()
        assertTrue(view.shown(R.id.id_209))
        assertFalse(view.shown(R.id.text_4))
        // The session's phone is updated too, not only the server's record.
        assertEquals(13800138000L, UserSession.phoneNum)
    }

    /** A code asked for before a number is typed: the stand-in refuses it, and the page stays up (no crash restarts the app). */
    @Test
    fun aCodeAskedForWithNoNumberLeavesThePageUp() {
        start()
        val (settings, centre) = authCentre()
        click(centre.requireView(), R.id.text_4)
        // Counted before the click, so any crash from the refused request raises the count.
        val crashes = CrashReport.reports.count { it.crashed }
        click(page(settings).requireView(), R.id.getCaptcha)
        // A real sleep lets the server's refusal come back on its own thread before the main
        // looper runs.
        Thread.sleep(1000); idle()
        assertEquals(crashes, CrashReport.reports.count { it.crashed })
        assertTrue(page(settings) is PhoneBindFragment)
    }

    @Test
    fun aWrongSmsCodeLeavesThePhoneUnbound() {
        start()
        val (settings, centre) = authCentre()
        click(centre.requireView(), R.id.text_4)
        val bind = bindPhone(settings, "13800138000", wrong = true)

        Thread.sleep(500); idle()
        // 0 means no phone is bound, on both the server and the session.
        assertEquals(0L, server.authDesk.of(10001).phone)
        assertEquals(0L, UserSession.phoneNum)
        // Same instance: the form was neither replaced nor recreated.
        assertTrue(page(settings) === bind)
    }

    @Test
    fun theAuthCentreJumpOpensTheSamePage() {
        start()
        val home = Screens.open(HomeActivity::class.java).setup().get()
        // The router builds its intent from a JSON class name.
        val intent: Intent = IntentRouter.resolveIntent(home, """{"class":"com.js.ll.component.activity.AuthCenterActivity"}""")!!
        val centre = Screens.open(kp.OZ::class.java, intent).setup().get()
        assertTrue(page(centre) is AuthStatusFragment)
    }

    @Test
    fun anIdentityApplicationWithAPictureGoesUnderReview() {
        // Set before start so the app reads this state when it logs in.
        server.authDesk.of(10001).realPeople = 1
        start()
        val (settings, centre) = authCentre()
        click(centre.requireView(), R.id.button_1)
        val apply = page(settings) as AuthApplyFragment
        val submit = { apply.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.submit, 0); idle() }
        // Without a picture nothing is sent.
        submit()
        // Submitting with no picture only toasts verified_id.
        assertEquals(apply.getString(R.string.verified_id), ShadowToast.getTextOfLatestToast())

        click(apply.requireView(), R.id.avatar)
        val picker = shadowOf(settings).nextStartedActivityForResult
        val photo = File.createTempFile("card", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivered by hand with a selectPhotoList extra holding one MediaItem for the temporary
        // file.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(MediaItem(photo.path))))
        idle()
        submit()

        // apply 0 is what the server records after the submission; the page then returns to the
        // status view.
        waitFor { server.authDesk.of(10001).apply == 0 }
        waitFor { page(settings) is AuthStatusFragment }
        val button = page(settings).requireView().findViewById<Button>(R.id.button_1)!!
        // button_1 must end up showing the checking text and be disabled.
        waitFor { button.text.toString() == settings.getString(R.string.checking) }
        assertFalse(button.isEnabled)
    }
}
