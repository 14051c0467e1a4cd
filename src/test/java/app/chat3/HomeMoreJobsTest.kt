/*
 * Robolectric tests that drive the home screen against a stub server. Each test seeds accounts and
 * data on `StubServer`, logs in as 10001 with `login()`, then opens `HomeActivity` or another
 * screen through `Screens` and checks what is shown and what reached the server. Static app state
 * that outlives a test is reset in `@Before`, and `@After` cancels the extra sockets and ends the
 * server. `online()` stands in for other users. `click()` and `row()` do the main-looper idling
 * and layout passes that Robolectric would otherwise leave undone.
 */
package app.chat3

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.TodaysFateVM
import app.chat.AppConfig
import app.chat.ui.BannerDialogFragment
import app.chat.ui.FreeCallDialog
import app.chat.ui.MultiSelectFragment
import app.launch.ContactActivity
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.AgreementActivity
import app.launch.WebViewActivity
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.ui4.IntentRouter
import app.ui4.PreferenceUtil
import app.util.AppUtils
import com.bs.chat.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.calls
import stubserver.discovery
import stubserver.messages
import stubserver.settingsOf
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Home pop-ups (ads, free-call offer, today's fate), the accost list and the intimacy labels. */
@RunWith(RobolectricTestRunner::class)
class HomeMoreJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = StubServer()
    /**
     * Every socket opened by `online()` is kept here so `stop()` can cancel it.
     */
    private val sockets = ArrayList<WebSocket>()

    @Before
    fun pointAppAtStandIn() {
        // These are statics shared by all tests in the JVM (click time, free-call count, database
        // handle), so values left by an earlier test are cleared here.
        AppUtils.lastClickTime = 0L
        UserSession.liveFreeCallTimes.value = 0
        app.chat2.DatabaseHelper.database = null
        server.addAccount(10001, "secret", "Ann")
        // Bea and Cat get gender 0, unlike Ann and Dan; the today's-fate test relies on this
        // split.
        server.addAccount(10002, "secret", "Bea", gender = 0)
        server.addAccount(10003, "secret", "Cat", gender = 0)
        server.addAccount(10004, "secret", "Dan")
        Screens.serve(server)
    }

    @After
    fun stop() {
        sockets.forEach { it.cancel() }
        Screens.end(server)
    }

    /** Another user's app, reduced to its socket: logged in, so calls and messages reach it. */
    private fun online(id: Long) {
        // The listener does nothing, because only the server's side of the login matters here.
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${server.port}").build(), object : WebSocketListener() {})
        sockets.add(socket)
        // The frame is a 16-byte header of four little-endian ints, then a 384-byte body,
        // zero-filled by `allocate`.
        val body = ByteBuffer.allocate(16 + 384).order(ByteOrder.LITTLE_ENDIAN)
        body.putInt(400).putInt(6).putInt(0).putInt(1000).put(id.toString().toByteArray())
        // The password starts at body offset 50 (buffer position 66). The id's decimal text, such
        // as the 5 bytes of "10003", must stay under 50 bytes or it would be overwritten.
        body.position(16 + 50)
        body.put("secret".toByteArray())
        socket.send(body.array().toByteString())
        // Blocks until the stub server has recorded this id as logged in, so calls and messages
        // sent afterwards can reach it.
        waitFor(10) { server.logins.contains(id) }
    }

    private fun login() {
        LoginSession.save(10001, "secret", 0)
        // The socket client's port list is replaced so it connects only to the stub server.
        SocketClient.ports.apply { clear(); add(server.port.toString()) }
        Screens.start(server, 10001L)
        waitFor(15) { UserSession.id == 10001L && UserSession.liveName.value == "Ann" }
        // Waits until every config the server holds matches `AppConfig`; with no configs, `all`
        // passes at once.
        waitFor(15) { server.configs.all { (name, data) -> AppConfig.configs[name] == data } }
    }

    /**
     * `setup()` takes the activity through create, start and resume before `get()` returns it.
     */
    private fun home(): HomeActivity = Screens.open(HomeActivity::class.java).setup().get()

    /**
     * `single()` fails the test if there is no `HomeFragment` or more than one.
     */
    private fun homeFragment(home: FragmentActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun click(view: View?) {
        // The last click time is zeroed before each click so that a click made just before is not
        // held against this one. The idle then runs the work the click posted to the main thread.
        AppUtils.lastClickTime = 0L
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A layout pass over [view], as a frame would do (pagers add their pages then). */
    private fun row(view: View) {
        // An exact 1080x1920 measure and layout, as a phone frame would give.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The row view at [position] of [list], laid out as a frame would. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A holder exists only for a laid-out position, so a row outside the 1920-pixel height
        // makes `!!` throw.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The activity started last. */
    private fun lastStarted(from: FragmentActivity) = shadowOf(from).nextStartedActivity

    /**
     * Collects added child fragments depth first, each parent before its descendants (for example
     * tabs, then each page, then what the page holds).
     */
    private fun all(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it) }

    private fun ad(id: Int, tispType: Int, link: String = "") =
        mapOf("id" to id, "title" to "Ad $id", "imageUrl" to "", "link" to link, "tispType" to tispType, "tispImg" to "", "showIndex" to 0)

    @Test
    fun homeShowsTheAdsAndOnlyAlwaysShownOnesAgainTheSameDay() {
        // Ads 15 and 2 have tispType 1, and ad 3 has tispType 0 and a link. The second visit shows
        // 3 and 5 but not 15 or 2, which ties type 0 to being shown again on the same day.
        server.discovery.tisps.addAll(listOf(ad(15, 1), ad(2, 1), ad(3, 0, "${server.httpUrl}/h5/vip")))
        login()
        var home = home()
        waitFor(10) { home.supportFragmentManager.fragments.any { it is BannerDialogFragment } }
        var ads = home.supportFragmentManager.fragments.filterIsInstance<BannerDialogFragment>().single()
        assertEquals(listOf(15, 2, 3), ads.adInfos.map { it.id })
        // Each ad paged to counts as shown today.
        val pager = ads.requireView().findViewById<ViewPager2>(R.id.id_5ba)!!
        // Paging to 1, then 2, then 0 visits every ad, and idling after each lets each page change
        // be handled.
        listOf(1, 2, 0).forEach { pager.setCurrentItem(it, false); shadowOf(Looper.getMainLooper()).idle() }
        click(ads.requireView().findViewById(R.id.close))
        assertTrue(home.supportFragmentManager.fragments.none { it is BannerDialogFragment })

        // A new ad 5 is not taken for the 15 shown.
        server.discovery.tisps.add(ad(5, 1))
        // Closing every screen and opening home again stands for a second visit on the same day.
        Screens.closeAll()
        home = home()
        waitFor(10) { home.supportFragmentManager.fragments.any { it is BannerDialogFragment } }
        ads = home.supportFragmentManager.fragments.filterIsInstance<BannerDialogFragment>().single()
        assertEquals(listOf(3, 5), ads.adInfos.map { it.id })
        // Tapping the ad opens its page.
        val list = ads.requireView().findViewById<ViewPager2>(R.id.id_5ba)!!.getChildAt(0) as RecyclerView
        click(row(list, 0))
        val started = lastStarted(home)
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // `startsWith` is used so that anything the app appends to the link still matches.
        assertTrue(started.getStringExtra("url")!!.startsWith("${server.httpUrl}/h5/vip"))
    }

    @Test
    fun theFreeCallOfferCallsTheChosenUserFree() {
        // Ann starts with 2 free calls; Cat's price at index 3 is 31, yet the call below is
        // expected at price 0.
        server.calls.freeCallTimes[10001] = 2
        server.settingsOf(server.accounts[10003L]!!).prices[3] = 31
        // Cat must be online for the call to reach her.
        online(10003)
        login()
        waitFor(10) { UserSession.liveFreeCallTimes.value == 2 }
        // Shown from the second home on (the sign-in dialog came first).
        PreferenceUtil.putBoolean("already_show_sign_df_10001", true)
        val home = home()
        val offer = homeFragment(home).childFragmentManager.fragments.filterIsInstance<FreeCallDialog>().single()
        val list = offer.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor(10) { list.adapter?.itemCount == 1 }
        // Both permissions are granted before the tap, so the call is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        click(row(list, 0))
        waitFor(10) { server.calls.calls.size == 1 }
        val call = server.calls.calls.single()
        assertEquals(10003L, call.to)
        assertEquals(0.0, call.price, 0.0)
        // Using the offer spends one free call, taking the count from 2 to 1.
        waitFor(10) { UserSession.liveFreeCallTimes.value == 1 }
        assertTrue(homeFragment(home).childFragmentManager.fragments.none { it is FreeCallDialog })
    }

    @Test
    fun noFreeCallOfferWithoutFreeCallsLeft() {
        // With no free calls seeded and the count zeroed in `@Before`, the offer must not appear.
        login()
        PreferenceUtil.putBoolean("already_show_sign_df_10001", true)
        val home = home()
        assertTrue(homeFragment(home).childFragmentManager.fragments.none { it is FreeCallDialog })
    }

    @Test
    fun todaysFateGreetsThePickedUsersOnceADay() {
        online(10002)
        login()
        var home = home()
        // The test waits for the view as well as the fragment, since `requireView()` is used next.
        waitFor(10) { homeFragment(home).childFragmentManager.fragments.any { it is MultiSelectFragment && it.view != null } }
        val fate = homeFragment(home).childFragmentManager.fragments.filterIsInstance<MultiSelectFragment>().single()
        // The other gender only, all picked at first; Cat is unpicked.
        assertEquals(listOf(10002L, 10003L), fate.viewModel.todaysFate.value!!.list.map { it.useridx })
        val list = fate.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Tapping the image of row 1 (Cat) unpicks her, leaving only Bea selected.
        click(row(list, 1).findViewById(R.id.imageView))
        assertEquals(setOf(10002L), fate.selectedIds)
        click(fate.requireView().findViewById(R.id.id_a0))
        waitFor(10) { server.messages.relayed.any { it.toId == 10002L } }
        // Exactly one message is relayed, of type 15, and none goes to the unpicked Cat.
        assertEquals(listOf(15), server.messages.relayed.map { it.json.get("type").asInt })
        assertTrue(server.messages.relayed.none { it.toId == 10003L })

        Screens.closeAll()
        home = home()
        // Today's list comes again (Cat only, Bea is greeted), but the dialog is not shown twice a day.
        waitFor(10) { ViewModelProvider(home)[TodaysFateVM::class.java].todaysFate.value?.list?.map { it.useridx } == listOf(10003L) }
        assertTrue(homeFragment(home).childFragmentManager.fragments.none { it is MultiSelectFragment })
    }

    @Test
    fun aServerJumpOpensTheAccostListWhereAGreetIsSentOnce() {
        online(10002)
        login()
        val home = home()
        // A server-style jump in JSON, which `IntentRouter` resolves into an intent for the accost
        // list.
        val jump = """{"android":{"class":"com.js.ll.component.activity.AccostListActivity","params":{"tabId":"0"}}}"""
        val intent = IntentRouter.resolveIntent(home, jump)!!
        var activity = Screens.open(kp.OT::class.java, intent).setup().get()
        var accost = activity.supportFragmentManager.fragments.filterIsInstance<AccostListFragment>().single()
        // Ann's list holds the other three users, in id order.
        waitFor(10) { accost.chatViewModel.items.value?.map { it.useridx } == listOf(10002L, 10003L, 10004L) }
        val list = accost.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        click(row(list, 0).findViewById(R.id.view_by_id))
        waitFor(10) { server.messages.relayed.any { it.toId == 10002L } }
        // `single()` also checks that exactly one message was relayed; this greeting has type 9.
        assertEquals(9, server.messages.relayed.single().json.get("type").asInt)
        // Greeted once: the next tap opens the chat with Bea instead of greeting again.
        click(row(list, 0).findViewById(R.id.view_by_id))
        val chat = lastStarted(activity)
        assertEquals(AgreementActivity::class.java.name, chat.component!!.className)
        assertEquals(10002L, chat.getLongExtra("userId", 0))
        // The second tap relayed nothing new.
        assertEquals(1, server.messages.relayed.size)

        // The server remembers the greeting.
        Screens.closeAll()
        activity = Screens.open(kp.OT::class.java, intent).setup().get()
        accost = activity.supportFragmentManager.fragments.filterIsInstance<AccostListFragment>().single()
        // After reopening, only Bea is flagged as accosted, and that state can only have come from
        // the server.
        waitFor(10) { accost.chatViewModel.items.value?.map { it.isAccost } == listOf(1, 0, 0) }
    }

    @Test
    fun theIntimacyLabelsOpenTheirPages() {
        // Ann and Bea get intimacy 5.0, so Bea should appear in the ranking page.
        server.discovery.intimacy[10001L to 10002L] = 5.0
        // Ann follows Bea and Dan; Bea follows her back, Cat only follows her.
        server.accounts[10001L]!!.follows.addAll(listOf(10002L, 10004L))
        listOf(10002L, 10003L).forEach { server.accounts[it]!!.follows.add(10001L) }
        login()
        val home = home()
        // This switches the home screen to the profile tab, which holds `ProfileFragment2`.
        click(homeFragment(home).requireView().findViewById(R.id.cl_me))
        val me = homeFragment(home).childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        // The view is looked up by its raw resource id.
        click(me.requireView().findViewById(2131297579))
        val started = lastStarted(home)
        assertEquals(ContactActivity::class.java.name, started.component!!.className)
        val contact = Screens.open(ContactActivity::class.java, started).setup().get()
        val tabs = contact.supportFragmentManager.fragments.filterIsInstance<ViewPagerFragment>().single()
        val pager = tabs.requireView().findViewById<ViewPager>(R.id.id_5b9)!!
        // The order is magicButton0, 2, 1, 3, so the list index is the page each label selects;
        // for example magicButton2 selects page 1.
        val labels = listOf(R.id.magicButton0, R.id.magicButton2, R.id.magicButton1, R.id.magicButton3)
            .map { tabs.requireView().findViewById<View>(it)!! }
        // Page 0, the intimacy ranking, lists Bea.
        waitFor(10) { row(contact.window.decorView); all(tabs).filterIsInstance<UserListFragment>().firstOrNull()?.viewModel?.items?.value?.map { it.userIdx } == listOf(10002L) }
        val ranking = all(tabs).filterIsInstance<UserListFragment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals("Bea", row(ranking, 0).findViewById<TextView>(R.id.tv_name)!!.text.toString())
        // Each label moves the pager to its index and becomes the only label with a background.
        labels.forEachIndexed { page, label ->
            click(label)
            assertEquals(page, pager.currentItem)
            assertNotNull(label.background)
            assertTrue(labels.filter { it !== label }.all { it.background == null })
        }
        // The last, "Mutual", lists the mutual follows: Bea alone.
        waitFor(10) { row(contact.window.decorView); all(tabs).filterIsInstance<TypedListFragment>().any { it.viewModel.items.value?.map { u -> u.userIdx } == listOf(10002L) } }
    }
}
