package app.speech

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ContentMainBinding
import app.chat.AppConfig
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.http.HttpConfig
import app.launch.ChatListActivity
import app.launch.ContactActivity
import app.launch.HomeActivity
import app.launch.LiveRoomActivity
import app.launch.LoginHostActivity
import app.launch.Screens
import app.launch.ViewModelPageActivity
import app.launch.WebViewActivity
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import app.util.AppUtils
import com.bs.chat.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.gifts
import stubserver.grantVip

/** More profile jobs (J22's tags and photos, J23 the Me tab, J24 a user's videos) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileMoreJobsTest {
    private val server = StubServer()

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(20001, "secret", "Ann", gender = 1)
        server.addAccount(20002, "secret2", "Bea", gender = 0)
        server.start()
        HttpConfig.instance.baseUrl = server.httpUrl
        HttpConfig.instance.socketUrl = server.socketUrl
        PreferenceUtil.put("agree_user_agreement", true)
        AppUtils.lastClickTime = 0L
    }

    @After
    fun stop() {
        Screens.closeAll()
        SocketClient.webSocket?.cancel()
        server.shutdown()
    }

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("condition not met within $seconds s", done())
    }

    private fun signIn(id: Long, password: String): HomeActivity {
        LoginSession.save(id, password, 0)
        Screens.start(server, id)
        waitFor(15) { UserSession.id == id && UserSession.webToken != null }
        return Screens.open(HomeActivity::class.java).setup().get()
    }

    /** Clicks as a user does: never within the app's fast-click window of the last click. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun meTab(home: HomeActivity): ProfileFragment2 {
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        click(tabs.requireView().findViewById(R.id.cl_me)!!)
        return tabs.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
    }

    @Test
    fun j23TheMeTabShowsVipAndBalanceAndItsEntriesOpenTheirScreens() {
        server.grantVip(20001, 1, 30)
        server.gifts.cash[20001] = 52.5
        for (page in listOf("diamond", "buyVipPage", "invite", "feedback")) server.configs[page] = "https://h5.example/$page"
        val home = signIn(20001, "secret")
        waitFor(15) { server.configs.all { (name, url) -> AppConfig.configs[name] == url } }
        val me = meTab(home)
        val binding = DataBindingUtil.getBinding<ContentMainBinding>(me.requireView())!!
        val levels = home.resources.getStringArray(R.array.user_names)

        // The login reply's VIP level, the wallet (1009), then a purchase the server reports (1015).
        waitFor(10) { binding.labelSix.visibility == View.VISIBLE && binding.labelSix.text.toString() == levels[1] }
        waitFor(10) { binding.labelThree.text.toString() == "52.5" }
        server.grantVip(20001, 3, 60)
        waitFor(10) { binding.labelSix.text.toString() == levels[3] && UserSession.vipExpireDay == 60 }

        fun opened(id: Int): Intent {
            click(me.requireView().findViewById(id)!!)
            return shadowOf(home).nextStartedActivity
        }
        fun web(id: Int) = opened(id).also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }
            .getStringExtra("url")!!
        for ((id, page) in listOf(R.id.id_f5 to "diamond", R.id.id_32a to "buyVipPage", R.id.id_4d9 to "invite", R.id.id_4b1 to "feedback")) {
            web(id).let { assertTrue(it, it.substringAfterLast("/").startsWith("$page?token=")) }
        }
        for ((id, type) in listOf(R.id.id_4b7 to 101, R.id.id_4ae to 103)) {
            val intent = opened(id)
            assertEquals(ChatListActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("type", 0))
        }
        for (id in listOf(R.id.view1, R.id.id_526, R.id.id_21e)) {
            val own = opened(id)
            assertEquals(ViewModelPageActivity::class.java.name, own.component!!.className)
            assertEquals(20001L, own.getLongExtra("userId", 0))
        }
        val videos = opened(R.id.id_56e)
        assertEquals(LiveRoomActivity::class.java.name, videos.component!!.className)
        assertEquals(20001L, videos.getLongExtra("userId", 0))
        assertEquals(LoginHostActivity::class.java.name, opened(R.id.id_560).component!!.className)
        val contacts = opened(R.id.id_52b)
        assertEquals(ContactActivity::class.java.name, contacts.component!!.className)
        // One's own page opens with the edit button.
        val page = Screens.open(ViewModelPageActivity::class.java, opened(R.id.view1)).setup().get()
        val host = page.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment
        val own = host.childFragmentManager.fragments.single() as UserProfileFragment
        assertEquals(View.VISIBLE, (own.getBinding() as app.binding.HomeBinding).btEdit.visibility)
    }
}
