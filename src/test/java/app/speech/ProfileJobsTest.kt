/*
 * Runs profile jobs from a fresh start against the StubServer. The first test views another user's
 * page (name, signature, label, the recorded visit and a follow); the second edits one's own
 * birthday, name and signature, then checks them from a second user's login and from a fresh
 * login. signIn saves a session and starts the app, next follows whichever activity a screen
 * started last, and currentPage reads the shown page of the nav host. Between users the socket is
 * cancelled first, so the next signIn connects as the other account.
 */
package app.speech

import app.launch.tap
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.binding.HomeBinding
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.SplashActivity
import app.launch.ViewModelPageActivity
import app.model.LoginSession
import app.model.UserSession
import app.navigation.openUserProfile
import app.socket.SocketClient
import app.util.AppUtils
import app.binding.BannerBinding3
import app.binding.EditFieldBinding
import app.binding.InputBarBinding3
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
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import stubserver.discovery
import stubserver.profileState

/** User profile jobs against the stand-in server, from the start. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val server = StubServer()

    @Before
    fun pointAppAtStandIn() {
        // 10001 has gender 1, which the editor shows as Male; 10002 has a separate password.
        server.addAccount(10001, "secret", "Ann", gender = 1)
        server.addAccount(10002, "secret2", "Bea", gender = 0)
        Screens.serve(server)
        AppUtils.lastClickTime = 0L // each test's clock starts again; an earlier test's click is not "just now"
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    /** Starts the app with [id]'s saved session and waits for the socket login and home. */
    private fun signIn(id: Long, password: String): ActivityController<HomeActivity> {
        LoginSession.save(id, password, 0)
        Screens.start(server, id)
        // Waits up to 15 seconds for both the id and the web token.
        waitFor(15) { UserSession.id == id && UserSession.webToken != null }
        return Screens.open(HomeActivity::class.java).setup()
    }

    /** Follows the activity the [from] screen started last. */
    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Checks which class the started intent targets before launching it, so a wrong navigation
        // fails here and not later.
        assertEquals(type.name, intent.component!!.className)
        return Screens.open(type, intent).setup()
    }

    /**
     * The nav host replaces its child on each navigation, so the first child is the shown page.
     */
    private fun currentPage(activity: androidx.fragment.app.FragmentActivity): Fragment? =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull()

    @Test
    fun aUsersPageShowsTheirCardSignatureAndLabelsAndCountsTheVisit() {
        // The signature and label are set on the server before login, so 10002's page loads them.
        server.profileState.of(10002).base["signature"] = "Loves hiking"
        server.profileState.of(10002).labels.add("Hiker")
        val home = signIn(10001, "secret").get()

        home.openUserProfile(10002)
        val page = next(home, ViewModelPageActivity::class.java).get()

        val fragment = currentPage(page) as UserProfileFragment
        val binding = fragment.getBinding() as HomeBinding
        waitFor(10) { binding.tvName.text.toString() == "Bea" }
        waitFor(10) { binding.extraFiveText.text.toString() == "Loves hiking" }
        // Another user's page offers the actions, not the edit button; its label shows.
        assertEquals(android.view.View.GONE, binding.btEdit.visibility)
        assertTrue((0 until binding.topLayout.childCount).any {
            (binding.topLayout.getChildAt(it) as? app.ui3.EditableTextRow)?.text == "Hiker"
        })
        // Opening the page records exactly one visit, from 10001 to 10002.
        waitFor(10) { server.discovery.visits.isNotEmpty() }
        assertEquals(listOf(10001L to 10002L), server.discovery.visits.toList())
        // The follow button follows Bea.
        tap(fragment.requireView().findViewById<android.view.View>(R.id.barrel_like_btn))
        waitFor(10) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == page.getString(R.string.operation_success) }
        // After the success toast the server lists 10002 as 10001's only follow.
        assertEquals(listOf(10002L), server.accounts[10001L]!!.follows.toList())
    }


    /** Taps the toolbar's save item of a page. */
    private fun save(page: app.ui2.BaseToolbarFragment<*>) {
        // Moves the clock 600 ms before the save item, then idles so the request and the
        // navigation back run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.getToolbar().menu.performIdentifierAction(R.id.save, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens [id]'s page from home, as a list row does. */
    private fun openPage(home: HomeActivity, id: Long): ViewModelPageActivity {
        home.openUserProfile(id)
        return next(home, ViewModelPageActivity::class.java).get()
    }

    @Test
    fun editsOwnNameAndSignatureThatASecondUserThenSees() {
        val home = signIn(10001, "secret").get()
        val page = openPage(home, 10001)
        val own = (currentPage(page) as UserProfileFragment).getBinding() as HomeBinding
        assertEquals(android.view.View.VISIBLE, own.btEdit.visibility)
        tap(own.btEdit)
        val editor = currentPage(page) as ProfileEditFragment
        val form = editor.getBinding()
        waitFor(20) { form.titleText.text.toString() == "Ann" }
        // Ann's gender, and the star sign of birthdays picked late in the year (December's last sign wraps to Capricorn) and early.
        assertEquals("Male", form.tvSex.text.toString())
        // Each pick sets year 1990, so the expected age is this year minus 1990; string_48b puts
        // age and sign together.
        val age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990
        // Three picks in a row: 11/30 gives Sagittarius, 12/25 gives Capricorn and 2/10 gives
        // Aquarius; the last one stays saved.
        for ((month, day, sign) in listOf(Triple(11, 30, "Sagittarius"), Triple(12, 25, "Capricorn"), Triple(2, 10, "Aquarius"))) {
            tap(editor.requireView().findViewById<android.view.View>(R.id.bt_birthday)!!)
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as dd.DataPickerDialog
            picker.wheelLayout.yearWheelView.setDefaultValue(1990)
            picker.wheelLayout.monthWheelView.setDefaultValue(month)
            picker.wheelLayout.dayWheelView.setDefaultValue(day)
            picker.okView.performClick()
            waitFor(20) { form.ageConstellationText.text.toString() == editor.getString(R.string.string_48b, age, sign) }
        }

        // The name: an empty one is refused before any request, a new one is saved and shown.
        tap(editor.requireView().findViewById<android.view.View>(R.id.bt_base)!!)
        val nameEdit = currentPage(page) as NameEditFragment
        // Only spaces: save is refused and the name screen stays.
        nameEdit.getBinding().edtContent.setText("   ")
        save(nameEdit)
        assertTrue(currentPage(page) is NameEditFragment)
        // The padded name is stored and shown trimmed, as Annie.
        nameEdit.getBinding().edtContent.setText(" Annie ")
        save(nameEdit)
        // Waits for the return to the editor and the server's nickname together.
        waitFor(20) { currentPage(page) is ProfileEditFragment && server.accounts[10001L]!!.nickname == "Annie" }
        waitFor(20) { (currentPage(page) as ProfileEditFragment).getBinding().titleText.text.toString() == "Annie" }

        // The signature.
        tap((currentPage(page) as ProfileEditFragment).requireView().findViewById<android.view.View>(R.id.bt_tab)!!)
        val signEdit = currentPage(page) as SignEditFragment
        signEdit.getBinding().labelText.setText("Out on the hills")
        save(signEdit)
        waitFor(20) { currentPage(page) is ProfileEditFragment }
        // The signature is stored in the server's profile base map.
        assertEquals("Out on the hills", server.profileState.of(10001).base["signature"])
        waitFor(20) { (currentPage(page) as ProfileEditFragment).getBinding().nameText.text.toString() == "Out on the hills" }

        // A second user signs in and sees both on the first one's page.
        SocketClient.webSocket?.cancel()
        val other = signIn(10002, "secret2").get()
        val seen = (currentPage(openPage(other, 10001)) as UserProfileFragment).getBinding() as HomeBinding
        waitFor(20) { seen.tvName.text.toString() == "Annie" }
        waitFor(20) { seen.extraFiveText.text.toString() == "Out on the hills" }
        assertEquals(android.view.View.GONE, seen.btEdit.visibility)

        // Ann logs in again: her editor shows the birthday and signature she saved (login reply 1001).
        SocketClient.webSocket?.cancel()
        val again = openPage(signIn(10001, "secret").get(), 10001)
        tap(((currentPage(again) as UserProfileFragment).getBinding() as HomeBinding).btEdit)
        val edited = (currentPage(again) as ProfileEditFragment).getBinding()
        // Aquarius comes from the 2/10 pick, the last of the three, so the birthday survived the
        // re-login.
        waitFor(20) { edited.ageConstellationText.text.toString() == again.getString(R.string.string_48b, age, "Aquarius") }
        waitFor(20) { edited.nameText.text.toString() == "Out on the hills" }
    }
}
