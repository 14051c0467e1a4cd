package app.launch

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.binding.ReloadBinding
import app.chat.AppConfig
import app.chat.ui.UserAgreementFragment
import app.chat3.HomeFragment
import app.chat3.WebPageFragment
import app.ui4.PreferenceUtil
import app.util.AppUtils
import com.bs.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The start job: first launch shows the agreement; accepting leads home, declining does not. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = StubServer()

    @After
    fun stop() = Screens.end(server)

    @Before
    fun firstLaunch() {
        // The start's requests reach a stand-in; the app is a first install (no agreement yet).
        Screens.serve(server)
        PreferenceUtil.prefs().edit().clear().commit()
        AppUtils.lastClickTime = 0L // each test's clock starts again; a click of an earlier test is not "just now"
    }

    private fun launchSplash(): SplashActivity {
        val splash = Screens.open(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    private fun agreementDialog(splash: SplashActivity): UserAgreementFragment =
        splash.supportFragmentManager.fragments.filterIsInstance<UserAgreementFragment>().single()

    @Test
    fun acceptingTheAgreementOpensHomeWithItsTabs() {
        val splash = launchSplash()
        val dialog = agreementDialog(splash)
        dialog.requireView().findViewById<View>(R.id.btn_agree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(PreferenceUtil.getBoolean("agree_user_agreement", false))
        val next = shadowOf(splash).nextStartedActivity
        // Nobody has logged in yet: the login screen comes first (LoginJobsTest goes on from there).
        assertEquals(MineActivity::class.java.name, next.component!!.className)

        val home = Screens.open(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertEquals(1, homeFragment.childFragmentManager.fragments.count { it.isVisible })
        homeFragment.requireView().findViewById<View>(R.id.cl_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, homeFragment.childFragmentManager.fragments.size)

        // Back once only warns; twice within two seconds moves the task back without finishing.
        home.onBackPressed()
        assertEquals(home.getString(2131951706), ShadowToast.getTextOfLatestToast())
        home.onBackPressed()
        assertFalse(home.isFinishing)
    }

    /** Before the config has loaded, the agreement's links open the h5 host's agreement and privacy pages. */
    @Test
    fun theAgreementsLinksOpenTheirPages() {
        AppConfig.values.clear()
        val splash = launchSplash()
        val text = agreementDialog(splash).requireView().findViewById<TextView>(R.id.tv_content)!!
        val shown = text.text as Spanned
        for ((phrase, path) in listOf(R.string.user_agreement to "/agreement?", R.string.privacy_policy to "/privacy?")) {
            val at = shown.indexOf(splash.getString(phrase))
            shown.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(text)
            val web = Screens.open(WebViewActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val page = web.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().single()
            val url = shadowOf((page.getBinding() as ReloadBinding).webView).lastLoadedUrl
            assertTrue(url, url.startsWith("https://h5.host.example$path"))
        }
    }

    @Test
    fun decliningLeavesTheAppWithoutGoingHome() {
        val splash = launchSplash()
        agreementDialog(splash).requireView().findViewById<View>(R.id.tv_disagree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(PreferenceUtil.getBoolean("agree_user_agreement", false))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
