package app.launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.chat3.LoginFragment
import app.chat3.PhoneLoginFragment
import app.http.HttpConfig
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import app.util.AppUtils
import com.bs.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.login

/** Login and account jobs (J04, J06, J07, ...) from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val server = StubServer()
    private val open = ArrayList<ActivityController<*>>()

    @Before
    fun pointAppAtStandIn() {
        server.start()
        HttpConfig.instance.baseUrl = server.httpUrl
        HttpConfig.instance.socketUrl = server.socketUrl
        PreferenceUtil.put("agree_user_agreement", true)
        System.clearProperty("onelogin.simNumber")
        // Each test starts as a fresh install: nobody logged in, no socket, no click just before.
        UserSession.id = 0L
        SocketClient.webSocket?.cancel()
        SocketClient.account = null
        SocketClient.password = null
        AppUtils.lastClickTime = 0L
    }

    @After
    fun stop() {
        open.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        SocketClient.webSocket?.cancel()
        // The next test's app is a fresh install: no re-login of this test's account.
        SocketClient.account = null
        SocketClient.password = null
        server.shutdown()
        System.clearProperty("onelogin.simNumber")
    }

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("condition not met within $seconds s", done())
    }

    /** Waits for [from] to start an activity and gives the activity's class name. */
    private fun nextName(from: Activity, seconds: Int = 15): String {
        waitFor(seconds) { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity().component!!.className
    }

    /** Waits for [from] to start an activity and opens it as the system would, leaving [from]. */
    private fun next(from: Activity, seconds: Int = 15): Activity {
        waitFor(seconds) { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        runCatching { open.first { it.get() === from }.pause() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        open.add(controller)
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun start(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        open.add(splash)
        return splash.get()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id)!!.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(activity: Activity, id: Int) {
        assertTrue(activity.findViewById<View>(id)!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loginScreen(activity: Activity): LoginFragment =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()

    /** Logs in [phone] by SMS from the login screen; [wrongCode] is typed first and refused. */
    private fun smsLogin(login: Activity, phone: String, wrongCode: String? = null): Activity {
        click(login, R.id.actionButton)
        val phoneLogin = next(login)
        assertTrue(phoneLogin is SettingsActivity)
        assertFalse(phoneLogin.findViewById<View>(R.id.getCodeButton)!!.isEnabled)
        if (wrongCode != null) {
            // A code without a phone number is refused before any request.
            type(phoneLogin, R.id.register_cpwd_layout, wrongCode)
            click(phoneLogin, R.id.submitButton)
            assertEquals(phoneLogin.getString(R.string.toast_no_phone), ShadowToast.getTextOfLatestToast())
        }
        type(phoneLogin, R.id.register_username_layout, phone)
        click(phoneLogin, R.id.getCodeButton)
        waitFor(10) { server.login.smsSent.any { it.first == phone } }
        val code = server.login.smsSent.last { it.first == phone }.second.takeLast(4)
        if (wrongCode != null) {
            type(phoneLogin, R.id.register_cpwd_layout, wrongCode)
            click(phoneLogin, R.id.submitButton)
            waitFor(10) { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        }
        type(phoneLogin, R.id.register_cpwd_layout, code)
        click(phoneLogin, R.id.submitButton)
        return phoneLogin
    }

    @Test
    fun withoutASavedSessionTheStartLandsOnTheLoginScreen() {
        val login = next(start())
        assertTrue(login is MineActivity)
        // No SIM number here: the one-tap section stays collapsed and the button opens the SMS login.
        val binding = loginScreen(login).getBinding()
        waitFor(5) { !binding.labelThree.isShown }
        assertEquals(View.GONE, binding.labelTwo.visibility)
    }

    @Test
    fun aSavedSessionGoesHome() {
        server.addAccount(10001, "secret", "Ann", gender = 0)
        LoginSession.save(10001, "secret", 0)
        assertEquals(HomeActivity::class.java.name, nextName(start()))
        assertEquals("Ann", UserSession.liveName.value)
    }

    @Test
    fun aSavedSessionWithGenderUnsetGoesToTheProfileFill() {
        server.addAccount(10002, "pass2", "", gender = -1)
        LoginSession.save(10002, "pass2", 0)
        assertEquals(ProfileActivity::class.java.name, nextName(start()))
        assertEquals(10002L, UserSession.id)
    }

    @Test
    fun smsLoginCreatesTheAccountRefusesAWrongCodeAndKeepsTheSession() {
        val phoneLogin = smsLogin(next(start()), "13800000001", wrongCode = "0000")
        // First login: a new account with no gender yet goes on to the profile fill.
        assertEquals(ProfileActivity::class.java.name, nextName(phoneLogin))
        val id = server.login.phones.getValue("13800000001")
        assertEquals(id, UserSession.id)
        assertEquals(listOf(id), server.logins.toList())
        assertEquals(id, LoginSession.get().id)
        assertEquals(10, PreferenceUtil.getPreferences().getInt("lastlogin", 0))

    }

    @Test
    fun oneTapLoginUsesTheSimNumber() {
        System.setProperty("onelogin.simNumber", "13900000002")
        System.setProperty("onelogin.simOperator", "CU")
        server.login.phones["13900000002"] = 20500
        server.addAccount(20500, "", "Bob", gender = 1)
        val login = next(start())
        val binding = loginScreen(login).getBinding()
        waitFor(5) { binding.labelTwo.visibility == View.VISIBLE }
        assertEquals("139****0002", binding.labelThree.text.toString())
        click(login, R.id.actionButton)
        assertEquals(HomeActivity::class.java.name, nextName(login))
        assertEquals(20500L, UserSession.id)
        assertEquals("Bob", UserSession.liveName.value)
    }
}
