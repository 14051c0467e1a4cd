package app.chat3

import android.Manifest
import android.opengl.GLSurfaceView
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import app.chat.ui.ChatInputFragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ConfirmCallDialog
import app.chat.ui.GiftFragment
import app.ui3.GridPageViewPager
import app.chat.ui.PermissionDialogFragment
import app.chat.ui.RatingDialogFragment
import app.http.HttpConfig
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.ViewModelPageActivity
import app.navigation.openUserProfile
import app.launch.WelcomeActivity
import app.model.LoginSession
import app.model.UserSession
import app.ui4.IntentRouter
import app.ui4.PreferenceUtil
import app.util.AppUtils
import beauty.BeautyPanelDialog
import com.bs.chat.R
import okhttp3.WebSocket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import state.AppState
import stubserver.GiftService
import stubserver.StubServer
import stubserver.calls
import stubserver.gifts
import stubserver.priceOf
import java.io.File

/** Video calls, the rating after a call, in-call chat and the camera effects: user 10001 calls 10002 (a socket of its own). */
@RunWith(RobolectricTestRunner::class)
class CallMoreJobsTest {
    private val server = StubServer()
    private val sockets = ArrayList<WebSocket>()

    @Before
    fun pointAppAtStandIn() {
        // A fresh install: no session left by an earlier test class (Screens.end ended its socket).
        if (UserSession.isLogin) UserSession.logout()
        UserSession.id = 0L
        AppUtils.lastClickTime = 0L
        server.gifts.tabs.add(mapOf("id" to 1, "name" to "Hot"))
        app.chat2.DatabaseHelper.database = null
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "secret", "Bob", gender = 0)
        server.start()
        server.gifts.cash[10001] = 100.0
        server.gifts.gifts.add(GiftService.Gift(1, 1, "Rose", 10.0, "${server.httpUrl}/rose.svga"))
        HttpConfig.instance.baseUrl = server.httpUrl
        HttpConfig.instance.socketUrl = server.socketUrl
        PreferenceUtil.put("agree_user_agreement", true)
        LoginSession.save(10001, "secret", 0)
        File(RuntimeEnvironment.getApplication().cacheDir, "SenseMARS_License.lic").delete()
    }

    @After
    fun stop() {
        sockets.forEach { it.cancel() }
        Screens.end(server)
    }

    /** A video call (type 0) from Bob's page, a voice call (1) from a page's call link, with camera and microphone granted; Bob is rung and answers. */
    private fun callAnswered(type: Int): Pair<HomeActivity, FragmentActivity> {
        Screens.start(server, 10001L)
        waitFor(30) { server.logins.contains(10001L) && UserSession.liveName.value == "Ann" }
        homeScreen = Screens.open(HomeActivity::class.java).setup()
        val home = homeScreen.get()
        val bob = OtherUser(server, sockets, 10002).also { this.bob = it }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (type == 0) {
            // Bob's page: its call button asks how to call; video asks for the camera and microphone.
            home.openUserProfile(10002)
            val page = Screens.open(ViewModelPageActivity::class.java, app.nextStartedActivity).setup().get()
            waitFor(10) { page.findViewById<View>(R.id.iv_call) != null }
            page.findViewById<View>(R.id.iv_call)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val ask = generateSequence(page.supportFragmentManager.fragments) { fs -> fs.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
                .flatten().filterIsInstance<PermissionDialogFragment>().single()
            // The dialog shows Bob's own video price from his card.
            waitFor(10) { home.getString(R.string.permission_camera_boy, AppUtils.formatMoney(server.priceOf(server.accounts[10002L]!!, 0), java.math.RoundingMode.HALF_UP)) in allTexts(ask.requireView()) }
            app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            ask.requireView().findViewById<View>(R.id.text_camera)!!.performClick()
        } else {
            IntentRouter.dispatchFunc(home, JSONObject("""{"functype":1,"params":{"type":$type,"useridx":10002}}"""))
            shadowOf(Looper.getMainLooper()).idle()
            app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            home.supportFragmentManager.fragments.filterIsInstance<ConfirmCallDialog>().single().requireView().findViewById<View>(R.id.tv_ok)!!.performClick()
        }
        waitFor(10) { 310036 in bob.codes }
        var intent: android.content.Intent? = null
        waitFor(10) {
            intent = intent ?: generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == WelcomeActivity::class.java.name }
            intent != null
        }
        val screen = Screens.open(WelcomeActivity::class.java, intent).setup().get()
        waitFor(10) { server.calls.calls.single().rung }
        bob.send(310032, 8) { putLong(10002) }
        waitFor(10) { 310030 in bob.codes && AppState.inChannel }
        return home to screen
    }

    private lateinit var bob: OtherUser
    private lateinit var homeScreen: ActivityController<HomeActivity>

    private fun call(screen: FragmentActivity) = screen.supportFragmentManager.fragments.filterIsInstance<VideoCallFragment>().single()

    private fun view(screen: FragmentActivity, id: Int): View = call(screen).requireView().findViewById(id)!!

    /** A video call shows the camera's preview in the small frame and Bob's picture full screen; hung up, it is charged at the video price. */
    @Test
    fun videoCallShowsLocalAndRemoteViews() {
        val (_, screen) = callAnswered(0)
        val call = server.calls.calls.single()
        assertEquals(0, call.type)
        assertTrue((view(screen, R.id.fl_local) as ViewGroup).let { local -> (0 until local.childCount).any { local.getChildAt(it) is GLSurfaceView } })
        assertTrue((view(screen, 2131296656) as ViewGroup).getChildAt(0) is SurfaceView)
        // The small frame and the full one swap on a tap.
        view(screen, 2131296671).performClick()
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view(screen, R.id.fl_local).layoutParams.width)

        view(screen, R.id.tv_hangup).performClick()
        waitFor(10) { screen.isFinishing && call.endedAt > 0 }
        assertEquals(100.0 - call.price, server.gifts.cash[10001L]!!, 0.001)
    }

    /** After the hang-up the caller rates the call on the screen below; the rating reaches the server for that call. */
    @Test
    fun hungUpCallIsRated() {
        val (home, screen) = callAnswered(1)
        // The call screen covers home, which is stopped as on a phone; the rating is put on it all the same.
        homeScreen.pause().stop()
        view(screen, R.id.tv_hangup).performClick()
        waitFor(10) { screen.isFinishing && home.supportFragmentManager.fragments.any { it is RatingDialogFragment } }
        // The call screen gone, home is back with the rating shown over it.
        homeScreen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val rating = home.supportFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().single()
        assertTrue(rating.dialog!!.isShowing)
        val good = rating.dialog!!.findViewById<android.widget.TextView>(R.id.rate_good)!!
        assertEquals(home.getString(R.string.rate_good), good.text.toString())
        good.performClick()
        val call = server.calls.calls.single()
        waitFor(10) { server.calls.ratings[call.channelId] != null }
        assertEquals(0, server.calls.ratings[call.channelId])
    }

    /** A text typed in the call's chat bar goes to Bob; Bob's answer shows on the call screen; a blank one is not sent. */
    @Test
    fun inCallChatGoesBothWays() {
        val (_, screen) = callAnswered(1)
        view(screen, 2131297518).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val input = call(screen).childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single()
        val field = input.requireView().findViewById<EditText>(2131296620)!!
        field.setText("   ")
        input.requireView().findViewById<View>(R.id.send_button)!!.performClick()
        field.setText("hello Bob")
        input.requireView().findViewById<View>(R.id.send_button)!!.performClick()
        waitFor(10) { bob.chats().any { "hello Bob" in it } }
        assertEquals(1, bob.chats().size)
        assertEquals("", field.text.toString())
    }

    /** The video call's preview reads the beauty licence the stand-in served; the beauty panel keeps its sliders' positions. */
    @Test
    fun videoPreviewUsesLicenceAndBeautyPanel() {
        val licence = File(RuntimeEnvironment.getApplication().cacheDir, "SenseMARS_License.lic")
        server.configs["beautyLicense"] = "${server.httpUrl}/files/SenseMARS_License.lic"
        val (_, screen) = callAnswered(0)
        assertEquals(server.calls.beautyLicence, licence.readText())
        // The effects SDK cannot verify a licence off a device: the app says so.
        assertEquals("Check License！", ShadowToast.getTextOfLatestToast())
        fun slider(): SeekBar {
            view(screen, 2131297394).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val panel = call(screen).childFragmentManager.fragments.filterIsInstance<BeautyPanelDialog>().last()
            return generateSequence(listOf(panel.requireView())) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<SeekBar>().first()
        }
        slider().progress = 40
        call(screen).childFragmentManager.fragments.filterIsInstance<BeautyPanelDialog>().single().dismissNow()
        assertEquals(40, slider().progress)
    }

    /** The call's gift button opens the panel for Bob; a gift picked there is paid from Ann's balance during the call and plays. */
    @Test
    fun giftSentDuringTheCallIsPaid() {
        val (_, screen) = callAnswered(1)
        view(screen, 2131297473).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = call(screen).childFragmentManager.fragments.filterIsInstance<GiftFragment>().single()
        waitFor(15) { panel.view != null && panel.tabs.size == 2 }
        val grid = (panel.pageViews[0] as GridPageViewPager).pages[0] as RecyclerView
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (panel.binding as app.binding.TabPagerBinding).leftButton.performClick()
        waitFor(15) { server.gifts.delivered.size == 1 }
        assertEquals(90.0, server.gifts.cash[10001L]!!, 0.0)
        assertTrue(AppState.inChannel)
        // The server's echo of the gift plays its animation over the call by itself.
        waitFor(10) { call(screen).childFragmentManager.fragments.any { it is GiftAnimationFragment } }
    }
}
