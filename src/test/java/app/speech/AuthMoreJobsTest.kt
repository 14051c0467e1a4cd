/*
 * Drives the identity checks end to end under Robolectric. Each test signs account 10001 into a
 * fresh StubServer, walks from the home screen through settings to the auth centre, then fills the
 * ID form or picks a selfie and waits on the liveness screen while the clock advances. Results are
 * read back from the server's per-user auth record (card number, name, realPeople, the verified
 * list), from UserSession flags and from which page is shown. Setup and teardown reset the click
 * throttle and the alivedetected.face property so that state from one test does not reach the
 * next.
 */
package app.speech

import app.launch.tap
import app.launch.page
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.chat.AppConfig
import app.chat.ui.ConfirmDialogFragment
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitWithClock
import app.launch.TypedPageActivity
import app.media.MediaItem
import app.model.LoginSession
import app.model.UserSession
import app.util.AppUtils
import com.bs.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.authDesk
import java.io.File

/** The real-name ID check and the real-person selfie check, both through the liveness check; the real-name screen's re-checks by the user's level. */
@RunWith(RobolectricTestRunner::class)
class AuthMoreJobsTest {
    /**
     * JUnit makes a new instance for each test, so accounts and auth records set in one test start
     * empty in the next.
     */
    private val server = StubServer()

    @Before
    fun logIn() {
        // The phone is set on both the account and its auth-desk record, because the desk keeps a
        // separate per-user record; the tests later read card number, name and check results from
        // that record.
        server.addAccount(10001, "secret", "Ann").phone = 13800138000L
        server.authDesk.of(10001).phone = 13800138000L
        server.configs["TelecomNetworkFraudAlert"] = "0"
        Screens.serve(server)
        // Zeroes the shared click throttle, so a click time left by an earlier test cannot make
        // the first tap here count as too soon.
        AppUtils.lastClickTime = 0L
        // Only the no-face test sets this property, to "none", which makes the liveness check
        // fail; clearing it here keeps every other test's check passing.
        System.clearProperty("alivedetected.face")
        // Grants the camera up front, so the liveness screen opens the camera without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() {
        Screens.end(server)
        // Clears the property again so a failed no-face test cannot leave it set for later test
        // classes in the same JVM.
        System.clearProperty("alivedetected.face")
    }

    /**
     * Runs every task already due on the main looper; unlike waitFor, it does not move the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The liveness stand-in steps on delayed posts: the clock moves on while waiting. */
    private fun waitFor(seconds: Int = 15, done: () -> Boolean) = waitWithClock(seconds, 100, done = done)

    /**
     * The !! turns a missing id into an immediate failure instead of a tap on nothing.
     */
    private fun click(root: View, id: Int) = tap(root.findViewById<View>(id)!!)

    /** From the start: Me tab → settings → the auth centre. */
    private fun openCentre(): FragmentActivity {
        // The session is saved before Screens.start, so the start runs as a logged-in user.
        LoginSession.save(10001, "secret", 0)
        Screens.start(server, 10001L)
        // Polls through waitWithClock for up to the 15-second default; the centre is opened only
        // after the user id, the live auth info and the config values have all arrived.
        waitFor { UserSession.id == 10001L && UserSession.liveAuthInfo.value != null && AppConfig.values.isNotEmpty() }
        // single() fails if the home activity holds no HomeFragment or more than one.
        val home = Screens.open(HomeActivity::class.java).setup().get()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        click(homeFragment.requireView(), R.id.cl_me)
        // The Me page is a child of the home fragment's own fragment manager, not of the
        // activity's.
        val me = homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        click(me.requireView(), 2131297604)
        // Robolectric records started activities instead of launching them, so the intent the tap
        // produced is taken from the shadow and launched by hand.
        val settings = Screens.open(TypedPageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        click(page(settings).requireView(), R.id.label_one)
        // Checks that the centre is on top, so the later clicks by id reach its buttons.
        assertTrue(page(settings) is AuthStatusFragment)
        return settings
    }

    /** The auth centre, then its [button] (through the real-name screen). */
    private fun openCheck(button: Int): FragmentActivity {
        val settings = openCentre()
        click(page(settings).requireView(), button)
        // The real-name button opens the real-name screen; for a user with neither check done its button opens the ID form.
        if (button == R.id.button_2) click((page(settings) as RealNameFragment).requireView(), R.id.realNameBtn)
        return settings
    }

    /** Types name and number into the ID form and goes through the liveness check. */
    private fun fillIdForm(settings: FragmentActivity, name: String, cardNo: String): IdCardAuthFragment {
        val form = page(settings) as IdCardAuthFragment
        val view = form.requireView()
        view.findViewById<EditText>(R.id.id_170)!!.setText(name)
        view.findViewById<EditText>(R.id.id_16a)!!.setText(cardNo)
        // The submit button is enabled only once both fields hold acceptable text;
        // aShortNumberKeepsTheFormsButtonOff checks the other side.
        assertTrue(view.findViewById<View>(R.id.id_ac)!!.isEnabled)
        // Submitting leads to the liveness screen first; the no-face test shows that no card
        // number reaches the server when the liveness check fails.
        click(view, R.id.id_ac)
        assertTrue(page(settings) is LivenessDetectFragment)
        return form
    }

    @Test
    fun theIdCheckPassesWithNameNumberAndLivenessAndTheCentreShowsItDone() {
        val settings = openCheck(R.id.button_2)
        fillIdForm(settings, "Ann Li", "11010519491231002X")

        // The waits run in order: first the server stores the card number and name, then the
        // settings activity finishes, then the session flag turns on.
        waitFor { server.authDesk.of(10001).cardNo == "11010519491231002X" }
        assertEquals("Ann Li", server.authDesk.of(10001).name)
        waitFor { settings.isFinishing }
        waitFor { UserSession.isAuthRealName }
    }

    @Test
    fun aMalformedIdNumberFailsWithTheServersMessage() {
        val settings = openCheck(R.id.button_2)
        val form = fillIdForm(settings, "Ann Li", "110105194912310021")

        // The same form instance stays on screen and shows the server's rejection text as a toast;
        // nothing is stored and settings stay open.
        waitFor { page(settings) === form && ShadowToast.getTextOfLatestToast() == "invalid ID number" }
        assertNull(server.authDesk.of(10001).cardNo)
        assertFalse(settings.isFinishing)
    }

    @Test
    fun aShortNumberKeepsTheFormsButtonOff() {
        val settings = openCheck(R.id.button_2)
        val view = page(settings).requireView()
        view.findViewById<EditText>(R.id.id_170)!!.setText("Ann Li")
        // Ten characters, short of the 18 used in the passing test, so the button stays off.
        view.findViewById<EditText>(R.id.id_16a)!!.setText("1101051949")
        assertFalse(view.findViewById<View>(R.id.id_ac)!!.isEnabled)
    }

    @Test
    fun theRealPersonCheckSendsTheSelfieWithTheLivenessToken() {
        // text_3 opens the selfie screen directly, skipping the extra real-name step that
        // openCheck adds for button_2.
        val settings = openCheck(R.id.text_3)
        val selfie = page(settings) as PhotoVerifyFragment
        // Without a picked photo the check does not start.
        click(selfie.requireView(), R.id.button_2)
        assertTrue(page(settings) === selfie)

        click(selfie.requireView(), R.id.image_view)
        // Tapping the image starts a picker for result; the test answers it itself with RESULT_OK
        // and a one-item selectPhotoList holding a small temp file.
        val picker = shadowOf(settings).nextStartedActivityForResult
        val photo = File.createTempFile("selfie", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(MediaItem(photo.path))))
        // Runs the delivered result on the looper, so the fragment holds the picked photo before
        // the second tap.
        idle()
        click(selfie.requireView(), R.id.button_2)
        assertTrue(page(settings) is LivenessDetectFragment)

        // The server sets realPeople to 1 when the selfie arrives with the liveness result; after
        // that the app goes back to the centre and the session flag turns on.
        waitFor { server.authDesk.of(10001).realPeople == 1 }
        waitFor { page(settings) is AuthStatusFragment && UserSession.isAuthRealPeople }
        // The centre shows the real-person check done (its button gone, its icon shown).
        val centre = (page(settings) as AuthStatusFragment).getBinding()
        waitFor { centre.iconFour.visibility == View.VISIBLE && centre.buttonThree.visibility == View.GONE }
        // The tick sits in the real-person row, not in the application's.
        assertTrue(centre.iconFour.parent === centre.buttonThree.parent)
    }

    @Test
    fun noFaceBeforeTheCameraFailsTheLivenessCheckAndSendsNothing() {
        // Set before any screen opens, so the liveness check already sees no face when it starts.
        System.setProperty("alivedetected.face", "none")
        val settings = openCheck(R.id.button_2)
        fillIdForm(settings, "Ann Li", "11010519491231002X")

        val liveness = page(settings) as LivenessDetectFragment
        // Waits until the liveness screen has added a child fragment; after that the page is still
        // the same liveness screen and no card number was sent.
        waitFor { liveness.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(page(settings) === liveness)
        assertNull(server.authDesk.of(10001).cardNo)
    }

    /** The real-name screen's button, then the dialog's OK: the liveness check opens. */
    private fun startCheck(settings: FragmentActivity, realName: RealNameFragment) {
        click(realName.requireView(), R.id.realNameBtn)
        // The confirm dialog is a child of the real-name fragment; single() fails unless the
        // button raised exactly one.
        val dialog = realName.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        click(dialog.requireView(), R.id.tv_ok)
        assertTrue(page(settings) is LivenessDetectFragment)
    }

    @Test
    fun aRealPersonIsCheckedAgainByLivenessThenGoesOnToTheIdForm() {
        // realPeople set before login makes a user whose real-person check is done, so the
        // real-name screen opens with authLevel 0.
        server.authDesk.of(10001).realPeople = 1
        val settings = openCentre()
        click(page(settings).requireView(), R.id.button_2)
        val realName = page(settings) as RealNameFragment
        assertEquals(0, realName.viewModel.authLevel)
        startCheck(settings, realName)

        // The re-check records exactly one RealPeopleVerify; on success the app moves on to the ID
        // form and authLevel becomes 2.
        waitFor { server.authDesk.of(10001).verified == listOf("RealPeopleVerify") }
        waitFor { page(settings) is IdCardAuthFragment }
        assertEquals(2, realName.viewModel.authLevel)
    }

    @Test
    fun aNamedUsersStoredCardPassesTheConsistencyCheck() {
        // A stored name and card number make the user real-named at login, so the centre hides
        // button_2 and the test navigates by the action id instead.
        server.authDesk.of(10001).apply { name = "Ann Li"; cardNo = "11010519491231002X" }
        val settings = openCentre()
        waitFor { UserSession.isAuthRealName }
        // The centre hides its real-name button once the name is on file: the screen opens by its action.
        val centre = page(settings) as AuthStatusFragment
        assertTrue(centre.requireView().findViewById<View>(R.id.button_2)!!.visibility == View.GONE)
        NavHostFragment.findNavController(centre).navigate(R.id.fragment_destination_19)
        val realName = page(settings) as RealNameFragment
        // The card number comes back masked, keeping the first three and last three characters:
        // 11010519491231002X shows as 110 plus 12 stars plus 02X, 18 characters in all; authLevel
        // is then 1.
        waitFor { realName.viewModel.describe2 == "110************02X" }
        assertEquals(1, realName.viewModel.authLevel)
        assertEquals("Ann Li", realName.viewModel.describe1)
        startCheck(settings, realName)

        // For this level the re-check sends IDCardVerify instead of RealPeopleVerify, and on
        // success settings close instead of opening the ID form.
        waitFor { server.authDesk.of(10001).verified == listOf("IDCardVerify") }
        waitFor { settings.isFinishing }
    }
}
