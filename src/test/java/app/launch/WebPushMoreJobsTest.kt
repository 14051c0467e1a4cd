package app.launch

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.BaseMvBinding
import app.chat.AppConfig
import app.chat.ui.WebDialogFragment
import app.chat3.ChatFragment2
import app.chat3.ChatTabFragment
import app.chat3.HomeFragment
import app.media.picker.WindowUtils
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.util.AppUtils
import app.widget.ProgressView
import com.bs.chat.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.push

/** The web page dialog: the centre tab's video-call rules open in it, with the user's token and its JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPushMoreJobsTest {
    private val server = StubServer()
    private val http = OkHttpClient()

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(10001, "secret", "Ann")
        server.configs["TelecomNetworkFraudAlert"] = "0"
        Screens.serve(server)
        AppUtils.lastClickTime = 0L
        UserSession.logout()
    }

    @After
    fun stop() {
        http.connectionPool.evictAll()
        Screens.end(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A layout pass over the activity's window, as a frame would do (the pagers add their pages then). */
    private fun layout(activity: FragmentActivity) {
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    private fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }

    /** Signs in, opens home's centre tab (video-call prices) and taps its rules link: the dialog it shows. */
    private fun openRules(rulePage: String): Pair<HomeActivity, WebDialogFragment> {
        server.configs["videoSpecialRule"] = rulePage
        LoginSession.save(10001, "secret", 0)
        SocketClient.ports.apply { clear(); add(server.port.toString()) }
        Screens.start(server, 10001L)
        waitFor(15) { UserSession.webToken == server.accounts[10001L]?.token && AppConfig.configs["videoSpecialRule"] == rulePage }
        val home = Screens.open(HomeActivity::class.java).setup().get()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        homeFragment.requireView().findViewById<View>(R.id.iv_live)!!.performClick()
        idle()
        val tab = homeFragment.childFragmentManager.fragments.filterIsInstance<ChatTabFragment>().single()
        waitFor(10) { layout(home); all(tab).any { it is ChatFragment2 && it.view != null } }
        val video = all(tab).first { it is ChatFragment2 && it.view != null }
        video.requireView().findViewById<View>(R.id.footer_text)!!.performClick()
        idle()
        return home to video.childFragmentManager.fragments.filterIsInstance<WebDialogFragment>().single()
    }

    private fun webView(dialog: WebDialogFragment): ProgressView = (dialog.binding as BaseMvBinding).titleBar

    private fun load(url: String): String =
        http.newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code); it.body!!.string() }

    @Test
    fun theRulesLinkOpensItsPageInTheDialogWhoseBridgeOpensTheNextPage() {
        val (home, dialog) = openRules("${server.httpUrl}/h5/videoRule?pagepercent=2")
        val url = shadowOf(webView(dialog)).lastLoadedUrl
        assertTrue(url, url.startsWith("${server.httpUrl}/h5/videoRule?pagepercent=2&token="))
        val html = load(url)
        assertTrue(server.push.pageViews.contains("/h5/videoRule" to 10001L))
        // The page asked for a height of half the screen's width.
        assertEquals(WindowUtils.getScreenWidth(home) / 2, webView(dialog).layoutParams.height)

        // Its link goes through the bridge's jump JSON: an http class opens the page screen.
        val route = Regex("android\\.clientRoute\\('(.*?)'\\)").find(html)!!.groupValues[1].replace("&quot;", "\"")
        val bridge = shadowOf(webView(dialog)).getJavascriptInterface("android") as WebDialogFragment.JsBridge
        bridge.clientRoute(route)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        load(next.getStringExtra("url")!!)
        assertTrue(server.push.pageViews.contains("/h5/vip" to 10001L))

        // Back to the app closes the dialog.
        bridge.goBackAPP()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun thePageResizesTheDialogAndALinkNothingOpensStaysInIt() {
        val (home, dialog) = openRules("${server.httpUrl}/h5/videoRule")
        val view = webView(dialog)
        // Without pagepercent the layout's height stays; the page's own ratio call sets it.
        assertEquals((400 * home.resources.displayMetrics.density).toInt(), view.layoutParams.height)
        (shadowOf(view).getJavascriptInterface("android") as WebDialogFragment.JsBridge).aspectRatio(4f)
        assertEquals(WindowUtils.getScreenWidth(home) / 4, view.layoutParams.height)

        // A weixin: link with no app to open it is kept from the web view, and the dialog stays.
        while (shadowOf(home).nextStartedActivity != null) Unit
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"))
        idle()
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertTrue(dialog.isAdded)
    }
}
