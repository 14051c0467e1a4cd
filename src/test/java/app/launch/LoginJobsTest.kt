package app.launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.chat3.LoginFragment
import app.chat3.PhoneLoginFragment
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import app.util.AppUtils
import com.bs.chat.R
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.viewmodel.UserProfileVM
import androidx.navigation.fragment.NavHostFragment
import app.chat.ui.ConfirmDialogFragment
import app.chat.ui.ProgressDialogFragment
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.chat3.UserInfoFragment
import app.chat2.DatabaseHelper
import app.chat3.allTexts
import app.chat3.openMessageTab
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import app.speech.LogoutFragment
import app.speech.SettingsFragment
import cn.net.solvono.sharetracesdk.AppData
import cn.net.solvono.sharetracesdk.ShareTrace
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.bs.chat.wxapi.WXEntryActivity
import dd.DataPickerDialog
import org.robolectric.shadows.ShadowDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.login

/** Login and account jobs from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val server = StubServer()
    private val open = ArrayList<ActivityController<*>>()

    @Before
    fun pointAppAtStandIn() {
        Screens.serve(server)
        System.clearProperty("onelogin.simNumber")
        // Each test starts as a fresh install (Screens.end ended the last one's socket): nobody logged in, no click just before.
        UserSession.id = 0L
        AppUtils.lastClickTime = 0L
    }

    @After
    fun stop() {
        Screens.end(server)
        System.clearProperty("onelogin.simNumber")
        ShareTrace.setInstallData(null)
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
        // Earlier tests' apps still listen on the app's static bus and start the same screen again: it opens once.
        while (shadowOf(from).peekNextStartedActivity()?.component == intent.component) shadowOf(from).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        runCatching { open.first { it.get() === from }.pause() }
        val controller = Screens.open(cls, intent).setup()
        open.add(controller)
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun start(): Activity {
        val splash = Screens.open(SplashActivity::class.java).setup()
        open.add(splash)
        // The splash's start-up (config and version check, then the saved login) runs to its end first.
        val work = splash.get().lifecycleScope.coroutineContext[kotlinx.coroutines.Job]!!
        waitFor(15) { work.children.none { it.isActive } }
        return splash.get()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id)!!.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(activity: Activity, id: Int) {
        // A user's clicks are never within the app's fast-click window of the last one.
        AppUtils.lastClickTime = 0L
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
        val sent = server.login.smsSent.size
        click(phoneLogin, R.id.getCodeButton)
        waitFor(10) { server.login.smsSent.drop(sent).any { it.first == phone } }
        waitFor(10) { !phoneLogin.findViewById<View>(R.id.getCodeButton)!!.isEnabled }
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

    /** Forgets the screens started so far, so the next start seen is the one that follows. */
    private fun forgetStarts(activity: Activity) {
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    private fun profileFill(activity: Activity): UserInfoFragment =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()

    private fun confirm(fragment: androidx.fragment.app.Fragment) {
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        AppUtils.lastClickTime = 0L
        dialog.requireView().findViewById<View>(R.id.tv_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From a saved session's start: the Me tab's settings menu (TypedPageActivity). */
    private fun settingsMenu(): FragmentActivity {
        val home = next(start()) as HomeActivity
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitFor(10) { UserSession.liveName.value != null }
        // The start logs in more than once (the saved login, then the config work's): the last answer comes before
        // the menu is used, else a late one sets the session again after a log-out.
        var logins = -1
        waitFor(10) { (server.logins.size == logins).also { logins = server.logins.size; Thread.sleep(300) } }
        forgetStarts(home)
        click(home, R.id.cl_me)
        val me = homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        click(home, 2131297604)
        assertTrue(me.isAdded)
        return next(home) as FragmentActivity
    }

    private fun page(activity: FragmentActivity): androidx.fragment.app.Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment
        return host.childFragmentManager.fragments.last()
    }

    @Test
    fun weChatLoginTakesWeChatsAnswerToTheServer() {
        val login = next(start())
        // WeChat is not installed here: the button says so.
        click(login, R.id.iconOne)
        assertEquals(login.getString(R.string.un_install_wx), ShadowToast.getTextOfLatestToast())
        // WeChat's answer, as WeChat sends it: a code the WeChat user authorised, to the entry activity.
        fun weChatAnswers(code: String): Boolean {
            val resp = SendAuth.Resp().apply { this.code = code; state = "login"; errCode = 0 }
            val bundle = android.os.Bundle().also { resp.toBundle(it) }
            val args = MMessageActV2.Args().apply {
                targetPkgName = login.packageName
                targetClassName = "com.bs.chat.wxapi.WXEntryActivity"
                content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
                token = "com.tencent.mm.openapi.token"
                this.bundle = bundle
            }
            assertTrue(MMessageActV2.send(login, args))
            // WeChat's own token key marks the reply as WeChat's.
            val reply = shadowOf(login).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            val host = open.first { it.get() === login }.pause()
            val entry = Screens.open(WXEntryActivity::class.java, reply).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // The entry activity closes itself and the login screen is back in front.
            val finished = entry.get().isFinishing
            entry.pause().stop().destroy()
            host.resume()
            shadowOf(Looper.getMainLooper()).idle()
            return finished
        }
        // An expired code is refused by the server.
        val toasts = ShadowToast.shownToastCount()
        assertTrue(weChatAnswers("stale"))
        waitFor(10) { ShadowToast.shownToastCount() > toasts }
        assertEquals("WeChat authorisation expired", ShadowToast.getTextOfLatestToast())
        server.login.weChatCodes["wx-code-1"] = "openid-ann"
        assertTrue(weChatAnswers("wx-code-1"))
        assertEquals(ProfileActivity::class.java.name, nextName(login))
        val id = server.login.weChatUsers.getValue("openid-ann")
        assertEquals(id, UserSession.id)
        assertEquals(11, PreferenceUtil.getPreferences().getInt("lastlogin", 0))
    }

    @Test
    fun newUserFillsTheProfileAndGoesHome() {
        server.login.defaultAvatars[0] = listOf("${server.httpUrl}/files/girl.png")
        val profile = next(smsLogin(next(start()), "13800000011"))
        assertTrue(profile is ProfileActivity)
        val fill = profileFill(profile)
        val b = fill.getBinding()
        val id = server.login.phones.getValue("13800000011")
        // A blank nickname is refused before any request.
        type(profile, R.id.id_170, " ")
        click(profile, R.id.submit)
        assertEquals(profile.getString(R.string.login_please_input_user_name), ShadowToast.getTextOfLatestToast())
        click(profile, R.id.id_random_name)
        waitFor(10) { b.passwordInput.text.toString() in server.login.nicknamePool }
        val name = b.passwordInput.text.toString()
        // Gender 0 asks first; the avatar becomes one of that gender's defaults, once the page has loaded them.
        waitFor(10) { ViewModelProvider(fill)[UserProfileVM::class.java].defaultAvatar.value != null }
        click(profile, R.id.spVip)
        confirm(fill)
        assertEquals(0, b.position)
        assertTrue(profile.findViewById<ImageView>(R.id.spVip)!!.isSelected)
        click(profile, R.id.tvTime)
        val picker = ShadowDialog.getLatestDialog() as DataPickerDialog
        picker.wheelLayout.yearWheelView.setDefaultValue(1990)
        picker.wheelLayout.monthWheelView.setDefaultValue(5)
        picker.wheelLayout.dayWheelView.setDefaultValue(7)
        picker.okView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1990-05-07", profile.findViewById<TextView>(R.id.id_474)!!.text.toString())
        // The start logs in twice (splash, then config): the profile is sent once the session token is held.
        waitFor(10) { UserSession.webToken == server.accounts.getValue(id).token }
        click(profile, R.id.submit)
        assertEquals(HomeActivity::class.java.name, nextName(profile))
        val account = server.accounts.getValue(id)
        assertEquals(name, account.nickname)
        assertEquals(0, account.gender)
        assertEquals("1990-05-07", server.login.birthdays[id])
        assertEquals("${server.httpUrl}/files/girl.png", server.login.avatars[id])
        assertEquals(name, UserSession.liveName.value)
    }

    @Test
    fun aRefusedSavedLoginLogsOutWithTheServersMessage() {
        server.addAccount(10001, "secret", "Ann")
        LoginSession.save(10001, "changed elsewhere", 0)
        val splash = start()
        waitFor(10) { ShadowToast.getTextOfLatestToast() == "wrong account or password" }
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), LoginHostActivity::class.java.name in started)
        assertFalse(LoginSession.get().isValid)
        assertTrue(page(Screens.open(LoginHostActivity::class.java).setup().get()) is LoginFragment)
    }

    @Test
    fun anAccountOnlineElsewhereMayLogTheOtherDeviceOut() {
        server.addAccount(10001, "secret", "Ann")
        // The other device: a socket logged in as the same account, keeping the codes of its login replies.
        val otherReplies = CopyOnWriteArrayList<Int>()
        val other = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${server.port}").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                val packet = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
                if (packet.getInt(12) == 1000) otherReplies.add(packet.getInt(16))
            }
        })
        val login = ByteBuffer.allocate(16 + 384).order(ByteOrder.LITTLE_ENDIAN).putInt(16 + 384).putInt(6).putInt(0).putInt(1000)
        login.put("10001".toByteArray()).position(16 + 50)
        login.put("secret".toByteArray()).position(16 + 88)
        login.put("other phone".toByteArray())
        other.send(login.array().toByteString())
        waitFor(10) { otherReplies == listOf(0) }

        LoginSession.save(10001, "secret", 0)
        val splash = start() as FragmentActivity
        waitFor(10) { splash.supportFragmentManager.fragments.any { it is ConfirmDialogFragment } }
        assertTrue(UserSession.id != 10001L)
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().first()
        AppUtils.lastClickTime = 0L
        dialog.requireView().findViewById<View>(R.id.tv_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The other device is told with a refused login and disconnected; this one may now log in.
        waitFor(10) { otherReplies == listOf(0, 1) && !server.userSockets.containsKey(10001L) }
        // The progress shown while the server logs the other device out closes with its answer.
        waitFor(10) { splash.supportFragmentManager.fragments.none { it is ProgressDialogFragment } }
        other.cancel()
    }

    @Test
    fun leavingTheProfileFillLogsOut() {
        val profile = next(smsLogin(next(start()), "13800000012"))
        val id = server.login.phones.getValue("13800000012")
        waitFor(10) { server.logins.contains(id) }
        server.onlineStatus[id] = 0
        (profile as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Packet 1021 tells the server; the session, socket and database are gone; back to login.
        waitFor(10) { server.login.loggedOut.contains(id) && !server.onlineStatus.containsKey(id) }
        assertEquals(0L, UserSession.id)
        assertFalse(LoginSession.get().isValid)
        assertEquals(null, SocketClient.webSocket)
        assertEquals(null, DatabaseHelper.database)
        assertEquals(MineActivity::class.java.name, nextName(profile))
    }

    @Test
    fun logOutFromTheSettingsMenu() {
        server.addAccount(10003, "pass3", "Cleo", gender = 0)
        LoginSession.save(10003, "pass3", 0)
        val settings = settingsMenu()
        val menu = page(settings) as SettingsFragment
        waitFor(10) { server.logins.contains(10003L) }
        server.onlineStatus[10003] = 0
        forgetStarts(settings)
        click(settings, R.id.button_5)
        confirm(menu)
        waitFor(10) { server.login.loggedOut.contains(10003L) && !server.onlineStatus.containsKey(10003L) }
        assertEquals(0L, UserSession.id)
        assertFalse(LoginSession.get().isValid)
        assertEquals(MineActivity::class.java.name, nextName(settings))
    }

    /** Opens the Me tab of [home] and waits until it shows [name]. */
    private fun meTabShows(home: HomeActivity, name: String) {
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        click(home, R.id.cl_me)
        val me = homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        waitFor(10) { name in allTexts(me.requireView()) }
    }

    @Test
    fun switchAccountEndsTheOldSessionAndAFreshLoginKeepsTheNewUser() {
        server.addAccount(10006, "pass6", "Fay", gender = 0)
        server.login.phones["13800000016"] = 10007
        server.addAccount(10007, "", "Gus", gender = 1)
        LoginSession.save(10006, "pass6", 0)
        val home = next(start()) as HomeActivity
        meTabShows(home, "Fay")
        waitFor(10) { server.logins.contains(10006L) }
        server.onlineStatus[10006] = 0
        forgetStarts(home)
        // Switch account: the old session ends as a log-out does, then the login screen.
        click(home, 2131297632)
        val login = next(home)
        assertTrue(page(login as FragmentActivity) is LoginFragment)
        waitFor(10) { server.login.loggedOut.contains(10006L) && !server.onlineStatus.containsKey(10006L) }
        assertEquals(null, DatabaseHelper.database)
        val phoneLogin = smsLogin(login, "13800000016")
        val gus = next(phoneLogin) as HomeActivity
        meTabShows(gus, "Gus")
        assertEquals(10007L, LoginSession.get().id)
        // The help desk signs in again for the new user, whose chat list shows its answer.
        waitFor(10) { ChatClient.getInstance().isLoggedInBefore }
        EMClient.getInstance().chatManager().receiveMessages(listOf(EMMessage(EMTextMessageBody("Welcome, Gus"))))
        val chats = openMessageTab(gus)
        waitFor(10) { "Welcome, Gus" in allTexts(chats) }
        // A relaunch logs in from the saved session: the new user.
        Screens.closeAll()
        UserSession.id = 0L
        meTabShows(next(start()) as HomeActivity, "Gus")
        assertEquals(10007L, server.logins.last())
    }

    @Test
    fun cancelAccountNeedsTheSmsCodeAndThenRefusesLogin() {
        server.addAccount(10004, "pass4", "Dan", gender = 1).phone = 13800000014
        server.login.phones["13800000014"] = 10004
        LoginSession.save(10004, "pass4", 0)
        val settings = settingsMenu()
        click(settings, R.id.label_two)
        val cancel = page(settings) as LogoutFragment
        val b = cancel.getBinding()
        // The account's own phone is filled in and locked.
        waitFor(5) { b.phoneInput.text.toString() == "13800000014" }
        assertFalse(b.phoneInput.isEnabled)
        assertFalse(b.saveButton.isEnabled)
        click(settings, R.id.getCaptcha)
        waitFor(10) { server.login.smsSent.any { it.first == "13800000014" } }
        waitFor(5) { !b.hintText.isEnabled }
        val code = server.login.smsSent.last().second.takeLast(4)
        click(settings, R.id.agree)
        assertTrue(b.saveButton.isEnabled)
        // A wrong code cancels nothing.
        type(settings, R.id.id_16b, if (code == "1111") "2222" else "1111")
        click(settings, R.id.saveButton)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(server.login.cancelled.containsKey(10004L))
        type(settings, R.id.id_16b, code)
        forgetStarts(settings)
        click(settings, R.id.saveButton)
        waitFor(10) { server.login.cancelled.containsKey(10004L) }
        assertEquals(MineActivity::class.java.name, nextName(settings))
        assertEquals(0L, UserSession.id)
        // The cancelled account can't log in again by SMS.
        val toasts = ShadowToast.shownToastCount()
        smsLogin(next(settings), "13800000014")
        // The code's own toast (try_login_msg1) may come first: wait for the login's answer.
        val codeSent = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.try_login_msg1)
        waitFor(10) { ShadowToast.shownToastCount() > toasts && ShadowToast.getTextOfLatestToast() != codeSent }
        assertEquals("this account has been cancelled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun installFromAnInviteLinkIsReportedAndFillsTheInviter() {
        server.addAccount(10005, "pass5", "Eve", gender = 0)
        ShareTrace.setInstallData(AppData("supidx=10005&inviteType=share", "invite"))
        val profile = next(smsLogin(next(start()), "13800000015"))
        val id = server.login.phones.getValue("13800000015")
        waitFor(10) { server.login.invitedBy[id] == 10005L }
        waitFor(5) { PreferenceUtil.getPreferences().getLong("invite_last_user_id", 0) == id }
        val fill = profileFill(profile)
        assertEquals("10005", fill.getBinding().nameInput.text.toString())
        // The install was reported once, for the new account.
        assertEquals(1, server.login.installs.size)
    }
}
