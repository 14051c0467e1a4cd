/*
 * Robolectric tests that drive the profile screens against a StubServer. Each test seeds the
 * server with accounts, VIP, wallet, profile or moment state. It then signs in through signIn,
 * opens screens through Screens, taps views and uses waitFor until the UI or the server's state
 * matches. Setup clears any leftover session, registers two accounts and serves the stub. Teardown
 * logs out while keeping the socket reference, so Screens.end can still close it. The helpers
 * meTab, openPage and currentPage find the fragment under test, and state seeded before signIn is
 * what the app sees when it logs in.
 */
package app.speech

import app.launch.tap
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import activity.MediaHostActivity
import app.binding.ContentMainBinding
import app.binding.HomeBinding
import app.binding.VideoPlayerBinding
import app.chat.ui.VideoPlayFragment
import stubserver.StoredMoment
import stubserver.momentState
import stubserver.saveFile
import app.media.MediaItem
import app.navigation.openUserProfile
import app.ui3.IconTextRow
import java.io.File
import stubserver.profileState
import app.chat.AppConfig
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.launch.ChatListActivity
import app.launch.ContactActivity
import app.launch.HomeActivity
import app.launch.LiveRoomActivity
import app.launch.LoginHostActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.ViewModelPageActivity
import app.launch.WebViewActivity
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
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

/** More profile jobs (tags and photos, the Me tab, a user's videos) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileMoreJobsTest {
    /**
     * JUnit makes a new test-class instance per test method, so each test gets its own stub server
     * and accounts.
     */
    private val server = StubServer()

    @Before
    fun pointAppAtStandIn() {
        // A fresh install: no session left by an earlier test class (Screens.end ended its socket).
        if (UserSession.isLogin) UserSession.logout()
        // Both accounts are registered before Screens.serve. The second one is only signed in by
        // the photo test, as the viewer of the first one's page.
        server.addAccount(20001, "secret", "Ann", gender = 1)
        server.addAccount(20002, "secret2", "Bea", gender = 0)
        Screens.serve(server)
        // Resetting the last click time keeps the first tap of this test from falling inside the
        // fast-click window of a click made by an earlier test.
        AppUtils.lastClickTime = 0L
    }

    @After
    fun stop() {
        // The user logs out first (the chat database closes), so the next test's login is a fresh one.
        val socket = SocketClient.webSocket
        UserSession.logout()
        SocketClient.webSocket = socket
        Screens.end(server)
    }

    /**
     * Stores the credentials as the saved login, starts the app against the stub and waits until
     * the session holds this id and a web token. Only then does it create HomeActivity, so the
     * home screen never opens logged out. The account must already exist on the server with this
     * password.
     */
    private fun signIn(id: Long, password: String): HomeActivity {
        LoginSession.save(id, password, 0)
        Screens.start(server, id)
        waitFor(15) { UserSession.id == id && UserSession.webToken != null }
        return Screens.open(HomeActivity::class.java).setup().get()
    }


    /**
     * single() throws unless there is exactly one HomeFragment, and exactly one ProfileFragment2
     * after the tap. A missing or duplicated Me tab therefore fails here rather than later.
     */
    private fun meTab(home: HomeActivity): ProfileFragment2 {
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(tabs.requireView().findViewById(R.id.cl_me)!!)
        return tabs.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
    }

    @Test
    fun theMeTabShowsVipAndBalanceAndItsEntriesOpenTheirScreens() {
        server.grantVip(20001, 1, 30)
        server.gifts.cash[20001] = 52.5
        // Each page's URL ends in the page's own name, because the web-entry check below compares
        // the URL's last path segment against "$page?token=".
        for (page in listOf("diamond", "buyVipPage", "invite", "feedback")) server.configs[page] = "https://h5.example/$page"
        val home = signIn(20001, "secret")
        // Waits until every config the server holds is mirrored in AppConfig.configs, so the web
        // entries tapped below already know their URLs.
        waitFor(15) { server.configs.all { (name, url) -> AppConfig.configs[name] == url } }
        val me = meTab(home)
        val binding = DataBindingUtil.getBinding<ContentMainBinding>(me.requireView())!!
        // The string array is indexed by VIP level: level 1 shows levels[1], and level 3 shows
        // levels[3] after the grant below.
        val levels = home.resources.getStringArray(R.array.user_names)

        // The login reply's VIP level, the wallet (1009), then a purchase the server reports (1015).
        waitFor(10) { binding.labelSix.visibility == View.VISIBLE && binding.labelSix.text.toString() == levels[1] }
        waitFor(10) { binding.labelThree.text.toString() == "52.5" }
        // The grant is made after sign-in, so the new level and the 60-day expiry can only reach
        // the screen through the server's report, not the login reply.
        server.grantVip(20001, 3, 60)
        waitFor(10) { binding.labelSix.text.toString() == levels[3] && UserSession.vipExpireDay == 60 }

        // Robolectric's nextStartedActivity removes the intent it returns, so each call to opened
        // sees only the activity started by its own tap.
        fun opened(id: Int): Intent {
            tap(me.requireView().findViewById(id)!!)
            return shadowOf(home).nextStartedActivity
        }
        fun web(id: Int) = opened(id).also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }
            .getStringExtra("url")!!
        // For the "diamond" entry, the WebViewActivity URL must have a last segment such as
        // "diamond?token=…". This checks both the page and that a token was appended.
        for ((id, page) in listOf(R.id.id_f5 to "diamond", R.id.id_32a to "buyVipPage", R.id.id_4d9 to "invite", R.id.id_4b1 to "feedback")) {
            web(id).let { assertTrue(it, it.substringAfterLast("/").startsWith("$page?token=")) }
        }
        // Both entries open ChatListActivity and differ only in the "type" extra. A missing extra
        // reads as 0 and fails the comparison.
        for ((id, type) in listOf(R.id.id_4b7 to 101, R.id.magicButton3 to 103)) {
            val intent = opened(id)
            assertEquals(ChatListActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("type", 0))
        }
        // All three entries open the user's own page. Each must carry the signed-in id 20001, not
        // the default 0.
        for (id in listOf(R.id.view1, R.id.id_526, R.id.id_21e)) {
            val own = opened(id)
            assertEquals(ViewModelPageActivity::class.java.name, own.component!!.className)
            assertEquals(20001L, own.getLongExtra("userId", 0))
        }
        val videos = opened(R.id.id_56e)
        assertEquals(LiveRoomActivity::class.java.name, videos.component!!.className)
        assertEquals(20001L, videos.getLongExtra("userId", 0))
        // "Switch account" shows the login screen.
        val login = Screens.open(LoginHostActivity::class.java, opened(R.id.id_560)).setup().get()
        assertTrue(app.launch.page(login) is app.chat3.LoginFragment)
        val contacts = opened(R.id.id_52b)
        assertEquals(ContactActivity::class.java.name, contacts.component!!.className)
        // One's own page opens with the edit button.
        val page = Screens.open(ViewModelPageActivity::class.java, opened(R.id.view1)).setup().get()
        // The page activity hosts its content in a NavHostFragment. Its child manager must hold
        // exactly one fragment, the profile page, whose edit button is shown only for one's own
        // page.
        val host = page.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment
        val own = host.childFragmentManager.fragments.single() as UserProfileFragment
        assertEquals(View.VISIBLE, (own.getBinding() as app.binding.HomeBinding).btEdit.visibility)
    }

    /**
     * Returns the page currently shown by the activity's navigation host, or null when it has
     * none. The cast throws if the activity has no primary navigation fragment.
     */
    private fun currentPage(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.firstOrNull()

    /**
     * openUserProfile only records a start on the home activity. The recorded intent is then
     * launched and set up under Robolectric, so the returned page activity is resumed.
     */
    private fun openPage(home: HomeActivity, id: Long): ViewModelPageActivity {
        home.openUserProfile(id)
        return Screens.open(ViewModelPageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun editsOwnTagsAndAddsAPhotoThatASecondUserThenSees() {
        // The user's tags are seeded as one comma-separated string. The options stored under key 4
        // supply the extra tag that the editor offers.
        server.profileState.of(20001).base["datingDemand"] = "Hiking,Chess"
        server.profileState.options[4] = mutableListOf("Chess", "Cooking", "Hiking")
        val home = signIn(20001, "secret")
        val page = openPage(home, 20001)
        tap(((currentPage(page) as UserProfileFragment).getBinding() as HomeBinding).btEdit)
        val editor = currentPage(page) as ProfileEditFragment
        // The tag editor is opened only after the editor's view model holds the seeded tags, so
        // the tag list is built from loaded data.
        waitFor(20) { editor.profileViewModel.userBaseInfo.value?.datingDemand == "Hiking,Chess" }

        // The tags: the user's own two with their delete icons, then the one offered besides them.
        tap(editor.requireView().findViewById(R.id.bt_alert)!!)
        val tagEdit = currentPage(page) as TagEditFragment
        // A lambda, so each call re-reads the panel's current children instead of a list captured
        // once.
        val rows = { (0 until tagEdit.getBinding().panel.childCount).map { tagEdit.getBinding().panel.getChildAt(it) as IconTextRow } }
        // Order: the user's own tags as stored ("Hiking", "Chess"), then the offered option the
        // user lacks ("Cooking"). Chess is not offered a second time.
        waitFor(10) { rows().map { it.text } == listOf("Hiking", "Chess", "Cooking") }
        // Row 1 is "Chess"; tapping its icon removes it, leaving only "Hiking" in the editor's
        // tags.
        tap(rows()[1].binding.coverImage)
        assertEquals(listOf("Hiking"), tagEdit.tags)
        // Moves the main looper's clock 600 ms on and runs what is due, before the save is
        // triggered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Invokes the toolbar's save item directly, with no menu view to tap. Saving navigates
        // back to the profile editor.
        tagEdit.getToolbar().menu.performIdentifierAction(R.id.save, 0)
        waitFor(20) { currentPage(page) is ProfileEditFragment }
        assertEquals(listOf("Hiking"), server.profileState.of(20001).labels.toList())

        // A photo: the album's add tile opens the picker, whose pick is uploaded to the album.
        val album = (currentPage(page) as ProfileEditFragment).getBinding().albumList
        // Before any upload the album holds a single item, the add tile; one uploaded photo makes
        // the count 2.
        waitFor(10) { album.adapter?.itemCount == 1 }
        // A RecyclerView creates view holders only once measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        album.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        album.layout(0, 0, 1080, album.measuredHeight)
        tap(album.findViewHolderForAdapterPosition(0)!!.itemView)
        // Robolectric's nextStartedActivityForResult keeps the picker's intent and request code.
        // receiveResult then routes the result back to that request as if the picker had returned.
        val asked = shadowOf(page).nextStartedActivityForResult
        assertEquals(MediaHostActivity::class.java.name, asked.intent.component!!.className)
        // A 64-byte file with bytes 0 to 63 stands in for the picked photo; only its name is
        // checked on the server.
        val photo = File.createTempFile("hills", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(MediaItem(photo.path))))
        waitFor(20) { album.adapter?.itemCount == 2 }
        // The server's album must hold exactly one entry, whose stored URL ends with the temp
        // file's name.
        val stored = server.profileState.of(20001).album.single()
        assertTrue((stored["imgURL"] as String).endsWith(photo.name))

        // A second user sees the tag and the photo on the first one's page (the first logs out, as in stop()).
        Screens.closeAll()
        // The socket is captured before logout, as in stop(), and cancelled afterwards, so the
        // second login starts on a new connection.
        SocketClient.webSocket.let { UserSession.logout(); it?.cancel() }
        val other = signIn(20002, "secret2")
        val seen = (currentPage(openPage(other, 20001)) as UserProfileFragment).getBinding() as HomeBinding
        // The banner's real count of 1 is the one uploaded photo. The tag rows must show the kept
        // "Hiking" and not the removed "Chess".
        waitFor(20) { seen.banner.adapter?.realCount == 1 }
        assertTrue((0 until seen.topLayout.childCount).map { (seen.topLayout.getChildAt(it) as? app.ui3.EditableTextRow)?.text }
            .let { "Hiking" in it && "Chess" !in it })
    }

    @Test
    fun theMeTabsVideoListPlaysAVideoMoment() {
        // The stored file paths are what the moments carry; the clip's path is later expected as
        // the player's "videoUrl" argument.
        val clip = server.saveFile("clip.mp4", ByteArray(256) { it.toByte() })
        val cover = server.saveFile("cover.jpg", ByteArray(64))
        // Only this moment should reach the showcase. Its 65 seconds become the player's
        // "duration" argument.
        server.momentState.moments.add(StoredMoment(server.momentState.ids.incrementAndGet(), 20001, "At the lake", listOf(clip, cover),
            System.currentTimeMillis()).apply { type = 3; seconds = 65 })
        // Not in the showcase: the user's text moment, another user's video.
        server.momentState.moments.add(StoredMoment(server.momentState.ids.incrementAndGet(), 20001, "Words", emptyList(), System.currentTimeMillis()))
        server.momentState.moments.add(StoredMoment(server.momentState.ids.incrementAndGet(), 20002, "Their lake", listOf(clip, cover),
            System.currentTimeMillis()).apply { type = 3 })
        val home = signIn(20001, "secret")
        val me = meTab(home)
        tap(me.requireView().findViewById(R.id.id_56e)!!)
        val room = Screens.open(LiveRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = room.supportFragmentManager.fragments.filterIsInstance<app.chat3.ChatListFragment>().single()
        val moments = list.getBinding().secondaryInclude
        // A count of exactly 1 shows that the user's text moment and the other user's moment were
        // both left out.
        waitFor(15) { moments.adapter?.itemCount == 1 }
        // Measured and laid out so the tile's view holder exists for the tap below.
        moments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        moments.layout(0, 0, 1080, 1920)

        // The video's tile opens the player on the video, with its cover and length until it starts.
        tap(moments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_photo1)!!)
        // The player opens as a child fragment of the list; single() fails if none or more than
        // one was added.
        val player = list.childFragmentManager.fragments.filterIsInstance<VideoPlayFragment>().single()
        val screen = DataBindingUtil.getBinding<VideoPlayerBinding>(player.requireView())!!
        // Waits until playback has started and the control bar and play button are gone; the cover
        // and length show only until then.
        waitFor(10) { player.player.isPlaying && screen.controlBar.visibility == View.GONE && screen.playButton.visibility == View.GONE }
        assertTrue(player.player.isLoop)
        assertEquals(clip, player.requireArguments().getString("videoUrl"))
        assertEquals(65L, player.requireArguments().getLong("duration"))

        // Back closes the player, which stops.
        tap(screen.backButton)
        // After back, the player fragment is removed and its player no longer plays.
        assertTrue(list.childFragmentManager.fragments.none { it is VideoPlayFragment })
        assertTrue(!player.player.isPlaying)
    }
}
