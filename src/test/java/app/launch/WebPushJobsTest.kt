/*
 * Drives the app under Robolectric against a StubServer that answers logins, configs and h5 pages,
 * and records page views, push tokens and the APK. pointAppAtStandIn registers account 10001 and
 * the configs around Screens.serve, and clears static session and registry state left by earlier
 * tests; stop evicts pooled connections before Screens.end. Most tests sign in, open the recharge
 * page from the Me tab and act on its WebView through the shadow: they read the loaded URL, call
 * the JS bridge or feed WeChat replies into the wxapi entry activities. Others check push
 * registrations, the crash handler's restart and the update dialog's download.
 */
package app.launch

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import androidx.core.content.FileProvider
import app.binding.ReloadBinding
import app.chat.AppConfig
import app.chat.ListenerRegistry
import app.chat.ui.UpdateDialogFragment
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.chat3.WebPageFragment
import app.http.HttpConfig
import app.model.LoginSession
import app.model.UserSession
import app.push.HuaweiPushService
import app.socket.SocketClient
import com.blankj.utilcode.util.Utils
import com.bs.chat.R
import com.bs.chat.wxapi.WXEntryActivity
import com.bs.chat.wxapi.WXPayEntryActivity
import com.huawei.hms.push.HmsMessageService
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayResp
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import okhttp3.OkHttpClient
import okhttp3.Request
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
import push.PushRegistration
import stubserver.PushToken
import stubserver.StubServer
import stubserver.push
import java.io.File

/** Web pages and their bridge, WeChat replies, push tokens, crashes, the APK download. */
@RunWith(RobolectricTestRunner::class)
class WebPushJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new server with empty accounts
     * and configs.
     */
    private val server = StubServer()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val appSeen: Application get() = app

    /** utilcodex keeps the first application of this test JVM; a device process has only this one. */
    private fun utilsSeeThisApplication() {
        // Both fields are static and outlive one test's application. sApp is pointed at the
        // current one, and FileProvider's per-authority cache is emptied so its roots are built
        // again from this application's directories.
        Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, app)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }
    /**
     * Fetches the URLs the app hands its WebView, because the shadow WebView only records them; a
     * fetch here is what shows up in server.push.pageViews.
     */
    private val http = OkHttpClient()

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(10001, "secret", "Ann")
        server.configs["TelecomNetworkFraudAlert"] = "0"
        Screens.serve(server)
        // Points the recharge page at the stub server itself, so the URL the app loads can be
        // fetched by load.
        server.configs["rechargePage"] = "${server.httpUrl}/h5/recharge"
        // Emptied so that listeners left by an earlier test do not shift the indexes read later.
        ListenerRegistry.listeners.clear()
        // As in a fresh process: nobody signed in yet.
        UserSession.logout()
    }

    @After
    fun stop() {
        // Idle connections to this test's server are dropped from both clients; if the app's
        // client is null, nothing is done for it.
        http.connectionPool.evictAll()
        HttpConfig.instance.okHttpClient?.connectionPool?.evictAll()
        Screens.end(server)
    }

    private fun signIn() {
        LoginSession.save(10001, "secret", 0)
        Screens.start(server, 10001L)
        // Both logins done (the splash's and the one after this server's configs load): the app holds the current token.
        waitFor(15) { UserSession.id == 10001L && UserSession.webToken == server.accounts[10001L]?.token && AppConfig.configs["rechargePage"] == server.configs["rechargePage"] }
    }

    /** Signs in, opens the Me tab and taps recharge: the web page screen that it starts. */
    private fun openRechargePage(): WebViewActivity {
        signIn()
        val home = Screens.open(HomeActivity::class.java).setup().get()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        homeFragment.requireView().findViewById<View>(R.id.cl_me)!!.performClick()
        // Idling lets the tab switch take effect; single() below throws unless exactly one
        // ProfileFragment2 is present by then.
        shadowOf(Looper.getMainLooper()).idle()
        val me = homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        me.requireView().findViewById<View>(R.id.id_f1)!!.performClick()
        // The popped intent is the one used to open WebViewActivity, so the page screen gets the
        // extras the Me tab put in.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val page = Screens.open(WebViewActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun webView(page: WebViewActivity): WebView {
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().single()
        return (fragment.getBinding() as ReloadBinding).webView
    }

    /** What the web view gets for [url]: the page's HTML. */
    private fun load(url: String): String =
        http.newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code); it.body!!.string() }

    @Test
    fun rechargePageOpensWithTheUsersTokenAndItsBridgeOpensTheNextPage() {
        val page = openRechargePage()
        val url = shadowOf(webView(page)).lastLoadedUrl
        // The app appends the user's token as the first query parameter of the configured page
        // URL.
        assertTrue(url, url.startsWith("${server.httpUrl}/h5/recharge?token="))
        val html = load(url)
        assertTrue(server.push.pageViews.contains("/h5/recharge" to 10001L))

        // The page's button calls the app's bridge with its jump JSON; an http class opens another page.
        val route = Regex("android\\.clientRoute\\('(.*?)'\\)").find(html)!!.groupValues[1].replace("&quot;", "\"")
        // The route was cut from the page's first android.clientRoute('...') call, with &quot;
        // turned back into quotes so it is JSON again. Calling the object registered as "android"
        // directly does what the page's click would.
        val bridge = shadowOf(webView(page)).getJavascriptInterface("android") as WebPageFragment.JsBridge
        bridge.clientRoute(route)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        load(next.getStringExtra("url")!!)
        assertTrue(server.push.pageViews.contains("/h5/vip" to 10001L))
    }

    @Test
    fun aWeixinLinkWithoutWeChatOpensItsWebsite() {
        val page = openRechargePage()
        val view = webView(page)
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse("weixin://wap/pay?prepayid=1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the link itself and the WebView does not load it.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request))
        // There is no app for weixin: links in this environment, so the client opens WeChat's
        // website instead.
        assertEquals("https://weixin.qq.com/", shadowOf(page).nextStartedActivity.dataString)
    }

    /** Sends [resp] to the app's [entry] activity the way WeChat does, and starts it with that intent. */
    private fun weChatReplies(resp: BaseResp, entry: String) {
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val sdkVersion = Build.SDK_INT
        val intent = Intent().setClassName(app.packageName, "${app.packageName}.wxapi.$entry")
        val extras = Bundle()
        // Writes the reply's fields, such as errCode or extMsg, into the bundle sent with the
        // intent.
        resp.toBundle(extras)
        // The checksum is computed from the same content, SDK version and package values put in
        // the other extras, so all four must change together.
        intent.putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
        val activity = if (entry == "WXPayEntryActivity") Screens.open(WXPayEntryActivity::class.java, intent)
        else Screens.open(WXEntryActivity::class.java, intent)
        assertTrue(activity.setup().get().isFinishing)
        // Idling runs what the reply posted to the main thread, such as the toast and the page
        // reload checked next.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun weChatPayRepliesReachTheOpenPage() {
        val page = openRechargePage()
        weChatReplies(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, "WXPayEntryActivity")
        assertEquals(app.getString(R.string.wx_err_user_cancel), ShadowToast.getTextOfLatestToast())
        // A cancelled payment shows its toast but does not reload the page.
        assertEquals(0, shadowOf(webView(page)).reloadInvocations)

        // A paid order reloads the page, so it shows the new balance.
        weChatReplies(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }, "WXPayEntryActivity")
        // reloadInvocations counts reload calls on the shadow WebView, so 1 here means only the
        // paid reply reloaded.
        assertEquals(1, shadowOf(webView(page)).reloadInvocations)
    }

    @Test
    fun onlyAConfirmedMiniProgramPaymentReloadsThePage() {
        val page = openRechargePage()
        weChatReplies(WXLaunchMiniProgram.Resp().apply { extMsg = "9999" }, "WXEntryActivity")
        assertEquals(app.getString(R.string.login_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(0, shadowOf(webView(page)).reloadInvocations)

        weChatReplies(WXLaunchMiniProgram.Resp().apply { extMsg = "0000" }, "WXEntryActivity")
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        // The count runs across both replies on the same page, so 1 means only the "0000" reply
        // reloaded.
        assertEquals(1, shadowOf(webView(page)).reloadInvocations)
    }

    @Test
    fun theAgreementRegistersMiPushWhoseTokenReachesTheServerOnLogin() {
        // The start's agreement registers MiPush, whose service answers the app's receiver with this phone's token.
        signIn()
        // Polls until the server holds a token for 10001, because registration and upload finish
        // after sign-in returns.
        waitFor(15) { server.push.pushTokens[10001L] != null }
        assertEquals(PushToken("AndroidXM", "com.example.chat_xiaomi", MiPushClient.getRegId(app)), server.push.pushTokens[10001L])
    }

    @Test
    fun aFailedOrBlankRegistrationReportsItsCodeInsteadOfAToken() {
        val failed = MiPushCommandMessage("register", null, 70000004)
        app.sendBroadcast(Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName)
            .putExtra(PushMessageReceiver.KEY_COMMAND, failed))
        shadowOf(Looper.getMainLooper()).idle()
        // The failed result code is kept, as text, where the token would go.
        assertEquals("70000004", (ListenerRegistry.listeners[1] as PushRegistration).token)

        // HMS hands a blank token to the service: "1" stands for it, and this later registration wins.
        val intent = Intent(HmsMessageService.ACTION_MESSAGING_EVENT).putExtra(HmsMessageService.EXTRA_TOKEN, " ")
        // Calling create and then startCommand with flags 0 and start id 1 delivers the token
        // event to the service.
        Robolectric.buildService(HuaweiPushService::class.java, intent).create().startCommand(0, 1)
        // The entry at index 1 now has the HMS brand, so the later registration replaced the
        // MiPush one.
        assertEquals("AndroidHW" to "1", (ListenerRegistry.listeners[1] as PushRegistration).let { it.brand to it.token })
    }

    @Test
    fun anUncaughtCrashRestartsTheAppFromItsLauncher() {
        val splash = Screens.open(SplashActivity::class.java).setup().get()
        // Waits until the splash has started its next screen, so its start-up work has run before
        // the crash.
        waitFor(10) { shadowOf(splash).peekNextStartedActivity() != null }
        utilsSeeThisApplication()
        // Drains the started-activity queue, so the next intent read after the crash is the
        // restart.
        while (shadowOf(appSeen).nextStartedActivity != null) Unit
        // An exception thrown on a new thread goes to the default uncaught-exception handler; join
        // returns only after that handling has finished.
        val crashing = Thread { throw IllegalStateException("broken screen") }
        crashing.start()
        crashing.join()
        val crash = CrashReport.reports.last()
        assertEquals("YOUR_BUGLY_APP_ID" to "broken screen", crash.appId to crash.error.message)
        assertTrue(crash.crashed)
        val restart = shadowOf(appSeen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theUpdateDialogDownloadsTheApkAndOffersToInstallIt() {
        // Set before the splash opens, so its update check finds the new version.
        server.update = StubServer.AppUpdate("Faster chats", "${server.httpUrl}/download/app.apk")
        val splash = Screens.open(SplashActivity::class.java).setup().get()
        waitFor(10) { splash.supportFragmentManager.fragments.any { it is UpdateDialogFragment } }
        utilsSeeThisApplication()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.btn_update)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The system's download manager fetches the file to where the app asked and says it is done.
        val downloads = shadowOf(appSeen.getSystemService(DownloadManager::class.java))
        // requestCount - 1 picks the request just enqueued. The shadow manager only records it, so
        // the file is fetched here into the destination the app chose.
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        val target = File(request.destination.path!!)
        http.newCall(Request.Builder().url(request.uri.toString()).build()).execute().use { response ->
            target.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        appSeen.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(server.push.apk.size.toLong(), target.length())
        val install = shadowOf(appSeen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // A content: URI is used rather than a file: one, as Android requires for handing files to
        // another app since Android 7.
        assertEquals("content", install.data!!.scheme)
    }
}
