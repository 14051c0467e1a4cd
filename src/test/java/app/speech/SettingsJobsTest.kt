/*
 * Robolectric tests of the settings, about, invite-bind and price screens reached from the Me tab,
 * run against a StubServer. Each test seeds accounts, configs or per-account settings, then
 * start() logs in the first account and waits for its session and config. Helpers then navigate:
 * fromMeTab, openSettings, page, pricePage and bindUserPage. Assertions check the shown fragment,
 * switch states, started intents and what the server stored for the account. Sockets opened for a
 * second user are collected in peers, so stop() can cancel them before Screens.end.
 */
package app.speech

import app.launch.tap
import app.launch.page
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatsBaseBinding
import app.chat.ui.ConfirmDialogFragment
import app.launch.Screens
import app.launch.waitFor
import app.media.MediaItem
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import android.widget.LinearLayout
import org.robolectric.shadows.ShadowDialog
import app.ui4.IntentRouter
import org.robolectric.shadows.ShadowToast
import java.io.File
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.chat.AppConfig
import app.chat.SoundPlayer
import app.chat.ui.UpdateDialogFragment
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.launch.AboutActivity
import app.launch.HomeActivity
import app.launch.SplashActivity
import app.launch.TypedPageActivity
import app.launch.WebViewActivity
import app.model.LoginSession
import app.model.UserSession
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.messages
import stubserver.settingsOf

/** Settings, about and feedback jobs from the Me tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A new StubServer per test instance, so accounts and settings never carry over between tests.
     */
    private val server = StubServer()
    /**
     * The first account's handle, kept for server.settingsOf lookups of its stored switches,
     * prices and invite applications.
     */
    private lateinit var account: StubServer.Account
    /**
     * Sockets of second users who log in alongside the app. They are cancelled in stop() so no
     * connection outlives the test.
     */
    private val peers = ArrayList<okhttp3.WebSocket>()

    @Before
    fun logIn() {
        account = server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "pw2", "Bob")
        // Both configs are set before Screens.serve, so they are part of what the app loads at
        // login. The agreement URL is later expected to contain "/agreement?token=".
        server.configs["TelecomNetworkFraudAlert"] = "0"
        server.configs["userAgreement"] = "https://h5.example/agreement"
        Screens.serve(server)
        // The clock starts again with each test; the last click of an earlier test is forgotten.
        AppUtils.lastClickTime = 0L
    }

    @After
    fun stop() {
        // Peers are cancelled before Screens.end, so no second-user socket is still open while the
        // server is being ended.
        peers.forEach { it.cancel() }
        Screens.end(server)
    }

    /**
     * Saves the first account's login and starts the app. The wait ends only once the session has
     * the id, the display name from the server and a non-empty AppConfig, so screens opened
     * afterwards see a complete session.
     */
    private fun start() {
        LoginSession.save(10001, "secret", 0)
        Screens.start(server, 10001L)
        waitFor { UserSession.id == 10001L && UserSession.liveName.value == "Ann" && AppConfig.values.isNotEmpty() }
    }

    /** Clicks as a user does: never within the app's fast-click window of the last click. */
    private fun click(root: View, id: Int) = tap(root.findViewById<View>(id)!!)

    /** Opens the Me tab and taps the entry [id]; returns the intent of the page it starts. */
    private fun fromMeTab(id: Int): Intent {
        // Each call creates a new HomeActivity and reads the intent it recorded. The result is the
        // page the entry would start, not a running activity.
        val home = Screens.open(HomeActivity::class.java).setup().get()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        click(homeFragment.requireView(), R.id.cl_me)
        val me = homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        click(me.requireView(), id)
        return shadowOf(home).nextStartedActivity
    }

    private fun openSettings(): FragmentActivity {
        // The entry is addressed by its raw resource id. Its intent must target TypedPageActivity
        // before it is launched and set up.
        val intent = fromMeTab(2131297604)
        assertEquals(TypedPageActivity::class.java.name, intent.component!!.className)
        return Screens.open(TypedPageActivity::class.java, intent).setup().get()
    }

    /**
     * Finds a SwitchCompat in this fragment's view; the !! fails the test if the id is not there.
     */
    private fun Fragment.switch(id: Int) = requireView().findViewById<SwitchCompat>(id)!!

    @Test
    fun settingsMenuOpensEachScreenAndTheSoundSwitchIsKeptPerUser() {
        start()
        val settings = openSettings()
        val menu = page(settings) as SettingsFragment

        click(menu.requireView(), R.id.link_three)
        assertTrue(page(settings) is NotificationSettingsFragment)
        // Each back press returns to the settings menu, so page(settings) is the menu again before
        // the next entry is tapped.
        settings.onBackPressedDispatcher.onBackPressed()
        click(page(settings).requireView(), R.id.link_two)
        assertTrue(page(settings) is PriceSettingsFragment)
        settings.onBackPressedDispatcher.onBackPressed()
        // The account-cancel row says so and opens its page.
        assertEquals("Cancel account", page(settings).requireView().findViewById<TextView>(R.id.label_two)!!.text.toString())
        click(page(settings).requireView(), R.id.label_two)
        assertTrue(page(settings) is LogoutFragment)
        settings.onBackPressedDispatcher.onBackPressed()
        click(page(settings).requireView(), R.id.link_one)
        val more = page(settings) as NavigationMenuFragment
        click(more.requireView(), R.id.v_abt_2)
        val privacy = page(settings) as PrivacySettingsFragment

        // The sound reminder starts on and is stored per user when turned off.
        assertTrue(privacy.switch(2131297124).isChecked)
        click(privacy.requireView(), R.id.agreeShowSound)
        assertFalse(privacy.switch(2131297124).isChecked)
        assertFalse(PreferenceUtil.getBoolean("sound_reminder10001", true))

        // "More settings" also opens one's profile editor.
        settings.onBackPressedDispatcher.onBackPressed()
        click(page(settings).requireView(), R.id.activity_abt_rl_fankui)
        // The profile editor shows the signed-in id, 10001, in its id field.
        assertEquals("10001", (page(settings) as ProfileEditFragment).getBinding().tvId.text.toString())

        // Switched off, a message from Bob is stored and listed without its sound.
        val sounds = shadowOf(SoundPlayer.soundPool).apply { clearPlayed() }
        // Peer logs the second account in on its own socket and adds it to peers. The wait
        // confirms the server counts it online before a message is sent.
        val bob = app.chat3.Peer(server, peers, 10002, "pw2")
        waitFor { server.messages.online.containsKey(10002L) }
        bob.sendText(10001, "Hi Ann")
        // Waits until the conversation with the sender is listed, so the message has arrived
        // before the sound is checked.
        waitFor { app.chat3.conversations().any { it.otherId == 10002L } }
        assertFalse(sounds.wasResourcePlayed(2131886106))

        // Ann logs out and Bob logs in on the same phone: the switch shows his own choice.
        peers.forEach { it.cancel() }
        Screens.closeAll()
        UserSession.logout()
        LoginSession.save(10002, "pw2", 0)
        Screens.start(server, 10002L)
        val again = openSettings()
        click(page(again).requireView(), R.id.link_one)
        click(page(again).requireView(), R.id.v_abt_2)
        // The second user's key was never written, so the default applies and the switch shows
        // checked even though the first user turned theirs off.
        assertTrue((page(again) as PrivacySettingsFragment).switch(2131297124).isChecked)
    }

    @Test
    fun vipUserChangesSwitchesThatAreKeptOnReturnAndAfterANewLogin() {
        // The VIP level is set on the server before start(), so it arrives with the login. The
        // wait below confirms the session took it.
        server.settingsOf(account).vipLevel = 1
        start()
        waitFor { UserSession.vipLevel == 1 }
        val settings = openSettings()
        click(page(settings).requireView(), R.id.link_three)
        val notifications = page(settings) as NotificationSettingsFragment
        // The screen loads the switches as it opens; a click answered before that load would be overwritten by it.
        waitFor { androidx.lifecycle.ViewModelProvider(notifications)[app.viewmodel.SettingVM2::class.java].labelConfigs.value != null }

        // Each click is followed by a wait for its switch, then the server's stored values are
        // checked. Both changes must have reached the server, not only the UI.
        click(notifications.requireView(), R.id.tv_location)          // VIP only, through HTTP
        waitFor { notifications.switch(2131297120).isChecked }
        click(notifications.requireView(), R.id.layout_notification_like) // do not disturb, packet 1005
        waitFor { notifications.switch(2131297122).isChecked }
        assertEquals(1, server.settingsOf(account).switches[5])
        assertEquals(1, server.settingsOf(account).notDisturb)

        // Leave and come back: the screen shows what the server kept.
        settings.onBackPressedDispatcher.onBackPressed()
        assertTrue(page(settings) is SettingsFragment)
        click(page(settings).requireView(), R.id.link_three)
        val shown = page(settings) as NotificationSettingsFragment
        // A new fragment instance, so its switches come from a fresh load rather than a kept view.
        assertTrue(shown !== notifications)
        // (switch5 is shared by do-not-disturb and charm level, so the later answer decides it.)
        waitFor { shown.switch(2131297120).isChecked && UserSession.liveNotDisturb.value == 1 }
        // The other switch on the screen stays off; only the two switches that were clicked
        // changed.
        assertFalse(shown.switch(2131297121).isChecked)

        // A new login brings the flags back from the server.
        UserSession.liveNotDisturb.value = 0
        val logins = server.logins.size
        server.dropConnections()
        waitFor { server.logins.size > logins && UserSession.liveNotDisturb.value == 1 }
    }

    @Test
    fun aboutChecksForANewVersionAndOpensTheAgreement() {
        start()
        // The about entry is addressed by its raw resource id and must target AboutActivity.
        val intent = fromMeTab(2131297378)
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        val activity = Screens.open(AboutActivity::class.java, intent).setup().get()
        val about = page(activity) as AboutFragment

        // Already the newest: nothing to show.
        click(about.requireView(), R.id.updateBtn)
        // The reply is handled off the main thread. A real-time pause then idling the main looper
        // lets it arrive, and still no update dialog may appear.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(about.childFragmentManager.fragments.none { it is UpdateDialogFragment })
        // Once the server reports an update, the same button must add an UpdateDialogFragment to
        // the about page.
        server.update = StubServer.AppUpdate("Faster chats", "http://127.0.0.1/app.apk")
        click(about.requireView(), R.id.updateBtn)
        waitFor { about.childFragmentManager.fragments.any { it is UpdateDialogFragment } }

        click(about.requireView(), R.id.userAgreementBtn)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra("url")!!
        assertTrue(url, url.contains("/agreement?token="))
    }

    /** Opens the bind-user page from its jump (as the invite web page does), looks up [userId] and writes [explain]. */
    private fun bindUserPage(userId: String, explain: String): Pair<FragmentActivity, FeedbackFragment> {
        // The bind page is reached through IntentRouter from a JSON jump naming a class. The !!
        // fails the test if the router resolves no intent. The user id and explanation are typed
        // into their fields before any button is used.
        start()
        val home = Screens.open(HomeActivity::class.java).setup().get()
        val intent = IntentRouter.resolveIntent(home, """{"class":"com.js.ll.component.activity.BindUserActivity"}""")!!
        val activity = Screens.open(kp.PM::class.java, intent).setup().get()
        val bind = page(activity) as FeedbackFragment
        bind.requireView().findViewById<EditText>(R.id.id_16d)!!.setText(userId)
        bind.requireView().findViewById<EditText>(R.id.id_16c)!!.setText(explain)
        return activity to bind
    }

    private fun pickPicture(activity: FragmentActivity, bind: FeedbackFragment) {
        // Measured and laid out so the tiles' view holders exist; tile 0 is tapped to open the
        // picker.
        val tiles = bind.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        tiles.measure(1080, 1920); tiles.layout(0, 0, 1080, 400)
        tap(tiles.findViewHolderForAdapterPosition(0)!!.itemView)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File.createTempFile("chat", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's result is delivered with one MediaItem under "selectPhotoList", and the
        // main looper is idled so the page handles it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(MediaItem(photo.path))))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInvitedUserIsLookedUpAndClaimedWithAPicture() {
        server.addAccount(20002, "pw", "Bob")
        val (activity, bind) = bindUserPage("20002", "I sent him the link")
        click(bind.requireView(), R.id.btn_query_user)
        waitFor { bind.requireView().findViewById<TextView>(R.id.id_4f8)!!.text.toString() == "Bob" }
        assertEquals("19/100", bind.requireView().findViewById<TextView>(R.id.id_565)!!.text.toString())

        // Without a picture nothing is sent.
        click(bind.requireView(), R.id.btn_save)
        // Saving without a picture shows the empty-results toast, and the server stores no
        // application.
        assertEquals(activity.getString(R.string.Http_empty_results), ShadowToast.getTextOfLatestToast())
        assertTrue(server.settingsOf(account).inviteApplications.isEmpty())

        pickPicture(activity, bind)
        // After one pick, imageItems holds 2 items while the sent application below carries 1
        // image.
        assertEquals(2, bind.imageItems.size)
        click(bind.requireView(), R.id.btn_save)
        waitFor { server.settingsOf(account).inviteApplications.isNotEmpty() }
        val sent = server.settingsOf(account).inviteApplications.single()
        // The stored application pairs the looked-up id, 20002, with the typed explanation.
        assertEquals(20002L to "I sent him the link", sent.newUser to sent.explain)
        assertEquals(1, sent.images.size)
    }

    @Test
    fun aNonVipUserIsRefusedTheVipSwitchesAndOfferedVip() {
        server.configs["buyVipPage"] = "https://h5.example/vip"
        start()
        val settings = openSettings()
        click(page(settings).requireView(), R.id.link_three)
        val notifications = page(settings) as NotificationSettingsFragment

        click(notifications.requireView(), R.id.tv_location)
        // For a user without VIP the click opens a single ConfirmDialogFragment instead of
        // changing anything. The switch stays off and the server stores no switch.
        val offer = notifications.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        assertFalse(notifications.switch(2131297120).isChecked)
        assertTrue(server.settingsOf(account).switches.isEmpty())
        // Its OK opens the VIP page.
        tap(offer.requireView().findViewById(R.id.tv_ok)!!)
        val web = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra("url")!!
        assertTrue(url, url.contains("/vip?token="))

        // Do-not-disturb is refused the same way: no packet 1005 goes out.
        click(notifications.requireView(), R.id.layout_notification_like)
        // A real-time pause then idling gives any request time to go out; the server's flag must
        // still be 0.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notifications.switch(2131297122).isChecked)
        assertEquals(0, server.settingsOf(account).notDisturb)
    }

    /**
     * Opens the price page from the settings menu and waits until its price data has loaded, so
     * the shown price and the wheel reflect the server.
     */
    private fun pricePage(settings: FragmentActivity): PriceSettingsFragment {
        click(page(settings).requireView(), R.id.link_two)
        val prices = page(settings) as PriceSettingsFragment
        waitFor { prices.priceData != null }
        return prices
    }

    /** The wheel picker's entries as shown. */
    private fun wheelTexts(picker: OptionPicker): List<String> {
        // The wheel's first child is a LinearLayout holding one TextView per option, in wheel
        // order.
        val list = picker.wheelView.getChildAt(0) as LinearLayout
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aVideoPriceChosenOnTheWheelIsSavedAndShownAgain() {
        start()
        val settings = openSettings()
        val prices = pricePage(settings)
        val video = { (prices.getBinding() as StatsBaseBinding).totalText.text.toString() }
        // The shown text is the label_count string around the formatted price, so the checks
        // compare whole labels, e.g. perMinute(10f).
        val perMinute = { price: Float -> settings.getString(R.string.label_count, app.util.AppUtils.formatPrice(price)) }
        assertEquals(perMinute(0f), video())

        click(prices.requireView(), R.id.btnChargeVideo)
        val picker = ShadowDialog.getLatestDialog() as OptionPicker
        assertEquals(listOf("0.0", "10.0", "30.0"), wheelTexts(picker))
        // The dearest price needs a charm level this user lacks: it can't be confirmed.
        val list = picker.wheelView.getChildAt(0) as LinearLayout
        // Child 2 is "30.0", which cannot be confirmed, so OK is disabled. Child 1 is "10.0",
        // which re-enables it.
        tap(list.getChildAt(2))
        assertFalse(picker.okView.isEnabled)
        tap(list.getChildAt(1))
        assertTrue(picker.okView.isEnabled)
        tap(picker.okView)
        waitFor { server.settingsOf(account).prices[3] == 31 }
        // Saved, the picked price shows at once.
        waitFor { video() == perMinute(10f) }

        // Leave and come back: the saved price is shown, and the wheel starts on it.
        settings.onBackPressedDispatcher.onBackPressed()
        val again = pricePage(settings)
        assertTrue(again !== prices)
        assertEquals(perMinute(10f), (again.getBinding() as StatsBaseBinding).totalText.text.toString())
        click(again.requireView(), R.id.btnChargeVideo)
        // On reopening, the wheel starts at position 1, the "10.0" option that was saved.
        assertEquals(1, (ShadowDialog.getLatestDialog() as OptionPicker).wheelView.currentPosition)
    }
}
