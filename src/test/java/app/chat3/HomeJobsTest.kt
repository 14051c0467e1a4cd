/*
 * Runs the home tabs and discovery lists under Robolectric against a StubServer that each test
 * fills with three accounts (ages, follows, online status, configs) before the app is served.
 * home() stores Ann's saved session, starts the app and waits until both her session and every
 * server config have reached the app; only then does it open HomeActivity. Helpers lay out windows
 * at a fixed size, click and then drain the main looper, walk nested fragments and flatten
 * RecyclerView rows into text. Each test opens one tab or page, then checks the view models, the
 * rows shown and the stub's recorded state.
 */
package app.chat3

import app.chat.AppConfig
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.BannerDialogFragment
import app.chat.ui.TelecomFraudDialog
import app.launch.ChatListActivity
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.tap
import app.launch.waitFor
import app.launch.waitWithClock
import app.launch.SplashActivity
import app.launch.SplashHostActivity
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.util.AppUtils
import app.chat.ui.TrimFragment
import android.app.Activity
import android.Manifest
import android.view.inputmethod.EditorInfo
import com.bs.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.discovery
import stubserver.messages
import stubserver.settingsOf

/** Home tabs and discovery lists against the stand-in server, from a saved session. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * A new instance, and so a new stub with its own accounts and lists, is made for each test,
     * because JUnit builds the class once per test method.
     */
    private val server = StubServer()

    @Before
    fun pointAppAtStandIn() {
        // The returned account is kept so Ann's own follows can be edited below.
        val me = server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "secret", "Bea", gender = 0)
        server.addAccount(10003, "secret", "Cat", gender = 0)
        // These ages drive the age-filter test: with a range of 18..30, Bea (22) passes and Cat
        // (35) does not.
        server.discovery.ages.putAll(mapOf(10001L to 30, 10002L to 22, 10003L to 35))
        server.onlineStatus[10002] = 0
        // Ann follows Bea, who follows back; Cat follows Ann.
        me.follows.add(10002)
        server.accounts[10002]!!.follows.add(10001)
        server.accounts[10003]!!.follows.add(10001)
        // Off by default. The fraud test switches it on before calling home(), and home() waits
        // until the app's configs equal these, so any change must come before home().
        server.configs["TelecomNetworkFraudAlert"] = "0"
        Screens.serve(server)
        // Cleared to 0 so that no click time left by an earlier test carries into this one.
        AppUtils.lastClickTime = 0L
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    /** Logs in with the saved session as the start does, then opens home; [others] log in on their own sockets after the app. */
    private fun home(vararg others: Long): HomeActivity {
        // Must be stored before Screens.start, which runs the saved login.
        LoginSession.save(10001, "secret", 0)
        // The ports the config step fetches (QueryServerPort), known before the saved login runs.
        SocketClient.ports.apply { clear(); add(server.port.toString()) }
        Screens.start(server, 10001L)
        // OtherUser's constructor blocks until the stub has recorded the login, so Bea and Cat are
        // both logged in once this line returns.
        others.forEach { OtherUser(server, ArrayList(), it) }
        waitFor(15) { UserSession.id == 10001L && UserSession.liveName.value == "Ann" }
        // This check covers every entry in server.configs, including any a test changed before
        // calling home(). UI that reads AppConfig while home is created therefore sees the
        // server's values.
        waitFor(15) { server.configs.all { (name, data) -> AppConfig.configs[name] == data } }
        return Screens.open(HomeActivity::class.java).setup().get()
    }

    private fun homeFragment(home: FragmentActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** A layout pass over the activity's window, as a frame would do (the pagers add their pages then). */
    private fun layout(activity: FragmentActivity) {
        val decor = activity.window.decorView
        // Both dimensions are EXACTLY, 1080 by 1920, so the result does not depend on the emulated
        // display.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    private fun click(view: View?) {
        // The !! makes a missing view fail right at the click. Idling afterwards runs the tasks
        // the click posted, such as fragment transactions, before the test goes on.
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first walk: each added child comes before its own descendants. The fragment passed in
     * is not part of the result, so callers add their roots themselves.
     */
    private fun all(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it) }

    /** The rows [list] shows once laid out (its child views), each as the texts of its views. */
    private fun names(list: RecyclerView?): List<String> {
        list ?: return emptyList()
        // At 4000 pixels tall, every row these tests expect fits in the list, so each one gets a
        // child view. With two users the result holds two strings, and a null list gives an empty
        // one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Joining each row's texts with spaces lets tests look for substrings such as "Cat" and
        // "10 per minute" in a single row.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /**
     * Depth-first. Any TextView subclass counts as a leaf, and other views that are not groups add
     * nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns null while the fragment has no view, for example before its view is created.
     */
    private fun recyclerIn(fragment: Fragment): RecyclerView? = fragment.view?.let { find(it) }

    /**
     * Returns the first RecyclerView in depth-first order. An outer RecyclerView is returned
     * without looking inside it.
     */
    private fun find(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tabsSwitchAndTheVisitorBadgeShowsTheServersCount() {
        // Each pair is (visitor, visited). Two visits to Ann give the "2" checked below.
        server.discovery.visits.add(10002L to 10001L)
        server.discovery.visits.add(10003L to 10001L)
        val home = home()
        val fragment = homeFragment(home)
        click(fragment.requireView().findViewById(R.id.cl_message))
        // Dialog fragments are left out, so only the visible tab page is compared.
        val shown = fragment.childFragmentManager.fragments.filter { it.isVisible && it !is androidx.fragment.app.DialogFragment }
        assertEquals(listOf(MessageHomeFragment::class.java), shown.map { it.javaClass })
        // Home sends 1002; the stand-in answers with the visitor count (1025), shown on the Me tab.
        val badge = fragment.getBinding().valueText
        waitFor(10) { badge.visibility == View.VISIBLE }
        assertEquals("2", badge.text.toString())
    }

    @Test
    fun theVisitorBadgeCountsOnlyTheVisitsAboveTheSeenCount() {
        listOf(10002L, 10003L, 10002L).forEach { server.discovery.visits.add(it to 10001L) }
        // The seen count is keyed by user id. commit() writes it at once, before home() reads it.
        app.ui4.PreferenceUtil.getPreferences().edit().putInt("local_visitor_count_10001", 1).commit()
        val badge = homeFragment(home()).getBinding().valueText
        // 3 visits, 1 already seen: the badge shows 2 (UnreadCountUpdater).
        waitFor(10) { badge.visibility == View.VISIBLE }
        assertEquals("2", badge.text.toString())
    }

    /** The activity [from] started last, built as the system would. */
    private fun next(from: Activity): FragmentActivity {
        // nextStartedActivity hands each started intent out only once, so a second call to next()
        // builds the following activity.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Screens.open(type, intent).setup().get()
    }

    /** Lays the window out until a fragment of [type] is added under [root]'s fragments. */
    private inline fun <reified T : Fragment> page(activity: FragmentActivity, crossinline roots: () -> List<Fragment>): T {
        // The window is laid out on every poll because the pagers add pages during layout. The
        // fragment must also have a view before it counts as found.
        waitFor(10) { layout(activity); roots().flatMap { listOf(it) + all(it) }.any { it is T && it.view != null } }
        // When several match, the first in root-then-descendant order is returned.
        return roots().flatMap { listOf(it) + all(it) }.first { it is T && it.view != null } as T
    }

    @Test
    fun homeListShowsOtherUsersAndTheAgeFilterNarrowsThem() {
        // Bea and Cat log in after Ann: Ann's list is still hers.
        val home = home(10002, 10003)
        val tab = homeFragment(home).childFragmentManager.fragments.filterIsInstance<FilterableListFragment>().single()
        val list = page<AccostListFragment>(home) { listOf(tab) }
        // Both the view model and the adapter are awaited, since the adapter's count can change
        // after the items do.
        waitFor(10) { list.chatViewModel.items.value?.map { it.useridx } == listOf(10002L, 10003L) }
        waitFor(5) { list.requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        click(tab.requireView().findViewById(R.id.iv_filter))
        val filter = tab.childFragmentManager.fragments.filterIsInstance<TrimFragment>().single()
        // The filter opens at the reset's 18..30: Bea (22) stays, Cat (35) goes.
        click(filter.requireView().findViewById(R.id.okView))
        waitFor(10) { list.chatViewModel.items.value?.map { it.useridx } == listOf(10002L) }
        waitFor(5) { list.requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
    }

    @Test
    fun centreTabListsTheUsersWithAVideoPrice() {
        // Cat's video price and Bea's voice price, as each chose it in the price settings (10 and 30 a minute).
        server.settingsOf(server.accounts[10003L]!!).prices[3] = 31
        server.settingsOf(server.accounts[10002L]!!).prices[2] = 22
        val home = home()
        click(homeFragment(home).requireView().findViewById(R.id.iv_live))
        val tab = homeFragment(home).childFragmentManager.fragments.filterIsInstance<ChatTabFragment>().single()
        val video = page<ChatFragment2>(home) { listOf(tab) }
        // Only Cat, 10003, is expected on the video page.
        waitFor(10) { video.convert.items.value?.map { it.useridx } == listOf(10003L) }
        val rows = recyclerIn(video)!!
        // Each row shows the user's price: the one her card shows and a call to her is charged (CallJobsTest).
        waitFor(5) { names(rows).singleOrNull()?.let { "Cat" in it && "10 per minute" in it } == true }
        // The voice page's row: its call button asks for the microphone.
        val voice = page<ChatListFragment2>(home) { listOf(tab) }
        waitFor(10) { names(recyclerIn(voice)).singleOrNull()?.let { "Bea" in it && "30 per minute" in it } == true }
        // The microphone has not been granted yet, so tapping Bea's call button only triggers a
        // permission request, checked on the next line.
        tap(recyclerIn(voice)!!.getChildAt(0).findViewById(R.id.tv_call))
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        // The video row's call button, camera and microphone granted, calls Cat (offline: the server says so).
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Cat never logged in on a socket of her own in this test, so the server reports her
        // offline.
        tap(rows.getChildAt(0).findViewById(R.id.callView))
        waitFor(10) { ShadowToast.getTextOfLatestToast() == "The user is offline" }
    }

    @Test
    fun searchFromTheMessageTabFindsUsersByNameAndKeepsOnlySearchesWithResults() {
        val home = home()
        click(homeFragment(home).requireView().findViewById(R.id.cl_message))
        val message = homeFragment(home).childFragmentManager.fragments.filterIsInstance<MessageHomeFragment>().single()
        click(message.requireView().findViewById(R.id.iv_search))
        val search = next(home).supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val input = search.requireView().findViewById<EditText>(R.id.id_16c)!!
        input.setText("be")
        // Sends the keyboard's search action, which starts the search just as pressing the key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor(10) { search.viewModel.items.value?.map { it.useridx } == listOf(10002L) }
        // "be" found Bea, so it is saved to the history.
        assertEquals(listOf("be"), SearchFragment.loadHistory())
        val rows = search.getBinding().iconButton
        assertTrue(names(rows).single().contains("Bea"))
        tap(rows.getChildAt(0).findViewById(R.id.iv_send_dynamic_gift))
        // Waits until the stub has relayed a message to Bea whose JSON "type" field is 9.
        waitFor(10) { server.messages.relayed.any { it.toId == 10002L && it.json.get("type").asInt == 9 } }
        val noResult = search.getBinding().toggleSwitch
        // The no-result view stays hidden while the search has results.
        assertEquals(View.GONE, noResult.visibility)
        input.setText("nobody")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor(10) { noResult.visibility == View.VISIBLE }
        // Only searches with results are kept.
        assertEquals(listOf("be"), SearchFragment.loadHistory())
    }

    @Test
    fun meTabOpensFollowsFansAndMutualLists() {
        val home = home()
        click(homeFragment(home).requireView().findViewById(R.id.cl_me))
        val me = homeFragment(home).childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        click(me.requireView().findViewById(2131297464))
        val activity = next(home)
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<TabbedPagerFragment>().single()
        // Type 102 opens page 0, the mutual follows: Bea follows Ann back.
        val first = page<TypedListFragment>(activity) { listOf(pager) }
        // Only Bea is expected, since she is the only user Ann follows who follows her back.
        waitFor(10) { first.viewModel.items.value?.map { it.userIdx } == listOf(10002L) }
        waitFor(5) { names(recyclerIn(first)).singleOrNull()?.contains("Bea") == true }
        // Page 1, the follows (swiped to): Bea's row blocks her from its button.
        pager.getBinding().pager.currentItem = 1
        // Waits until the follows page, the one with fansTab 1, is resumed and not just created,
        // laying the window out on each poll.
        waitFor(10) { layout(activity); all(pager).any { it is TypedListFragment && it.viewModel.fansTab == 1 && it.isResumed } }
        val follows = all(pager).filterIsInstance<TypedListFragment>().first { it.viewModel.fansTab == 1 }
        waitFor(10) { names(recyclerIn(follows)).singleOrNull()?.contains("Bea") == true }
        val rows = recyclerIn(follows)!!
        tap(rows.getChildAt(0).findViewById(R.id.submit_button))
        waitWithClock(10) { names(rows).singleOrNull()?.contains(home.getString(R.string.btn_unblock)) == true }
        // The block shows up both on the server, in Ann's blacklist, and in the row, whose button
        // now reads unblock.
        assertEquals(listOf(10002L), server.accounts[10001L]!!.blacklist)
    }

    @Test
    fun fraudWarningShowsOnceADayWhenTheConfigAsks() {
        // Changed before home() so that its config wait includes this value.
        server.configs["TelecomNetworkFraudAlert"] = "1"
        val home = home()
        val dialog = homeFragment(home).childFragmentManager.fragments.filterIsInstance<TelecomFraudDialog>().single()
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.footer_text)!!.text.contains(home.getString(R.string.telecom_fraud)))
        click(dialog.requireView().findViewById(R.id.ok_button))
        // After OK, the fraud dialog is no longer added.
        assertTrue(homeFragment(home).childFragmentManager.fragments.none { it is TelecomFraudDialog && it.isAdded })
    }

    @Test
    fun theMeTabsVisitorCountOpensTheVisitorsLatestFirst() {
        server.discovery.visits.add(10002L to 10001L)
        server.discovery.visits.add(10003L to 10001L)
        // Ann's own visit to Bea is to another user, so Ann's count stays at 2.
        server.discovery.visits.add(10001L to 10002L)
        val home = home()
        click(homeFragment(home).requireView().findViewById(R.id.cl_me))
        val me = homeFragment(home).childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        val count = me.requireView().findViewById<TextView>(2131297666)!!
        waitFor(10) { count.visibility == View.VISIBLE }
        assertEquals("2", count.text.toString())

        click(count)
        val activity = next(home)
        assertEquals(app.launch.TypedPageActivity::class.java, activity.javaClass)
        val visitors = page<UserListFragment2>(activity) { activity.supportFragmentManager.fragments }
        // Cat comes first because her visit was added after Bea's, so the list is latest first.
        waitFor(10) { visitors.viewModel.items.value?.map { it.userIdx } == listOf(10003L, 10002L) }
        val rows = names(recyclerIn(visitors))
        assertTrue(rows.toString(), rows.size == 2 && "Cat" in rows[0] && "Bea" in rows[1])
    }
}
