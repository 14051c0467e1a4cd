package app.speech

import app.launch.tap
import app.launch.page
import android.Manifest
import android.os.Looper
import android.view.View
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
import app.model.LoginSession
import app.model.UserSession
import app.util.AppUtils
import com.bs.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.authDesk

/** The real-name screen (J51 with J52): its button's re-checks through the liveness check, by the user's level. */
@RunWith(RobolectricTestRunner::class)
class AuthRealNameJobsTest {
    private val server = StubServer()

    @Before
    fun logIn() {
        server.addAccount(10001, "secret", "Ann").phone = 13800138000L
        server.authDesk.of(10001).phone = 13800138000L
        server.configs["TelecomNetworkFraudAlert"] = "0"
        Screens.serve(server)
        AppUtils.lastClickTime = 0L
        System.clearProperty("alivedetected.face")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() = Screens.end(server)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The liveness stand-in steps on delayed posts: the clock moves on while waiting. */
    private fun waitFor(seconds: Int = 15, done: () -> Boolean) = waitWithClock(seconds, 100, done = done)

    private fun click(root: View, id: Int) = tap(root.findViewById<View>(id)!!)

    /** From the start: Me tab → settings → the auth centre. */
    private fun openCentre(): FragmentActivity {
        LoginSession.save(10001, "secret", 0)
        Screens.start(server, 10001L)
        waitFor { UserSession.id == 10001L && UserSession.liveAuthInfo.value != null && AppConfig.values.isNotEmpty() }
        val home = Screens.open(HomeActivity::class.java).setup().get()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        click(homeFragment.requireView(), R.id.cl_me)
        val me = homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        click(me.requireView(), 2131297604)
        val settings = Screens.open(TypedPageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        click(page(settings).requireView(), R.id.label_one)
        assertTrue(page(settings) is AuthStatusFragment)
        return settings
    }

    /** The real-name screen's button, then the dialog's OK: the liveness check opens. */
    private fun startCheck(settings: FragmentActivity, realName: RealNameFragment) {
        click(realName.requireView(), R.id.realNameBtn)
        val dialog = realName.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        click(dialog.requireView(), R.id.tv_ok)
        assertTrue(page(settings) is LivenessDetectFragment)
    }

    @Test
    fun aRealPersonIsCheckedAgainByLivenessThenGoesOnToTheIdForm() {
        server.authDesk.of(10001).realPeople = 1
        val settings = openCentre()
        click(page(settings).requireView(), R.id.button_2)
        val realName = page(settings) as RealNameFragment
        assertEquals(0, realName.viewModel.authLevel)
        startCheck(settings, realName)

        waitFor { server.authDesk.of(10001).verified == listOf("RealPeopleVerify") }
        waitFor { page(settings) is IdCardAuthFragment }
        assertEquals(2, realName.viewModel.authLevel)
    }

    @Test
    fun aNamedUsersStoredCardPassesTheConsistencyCheck() {
        server.authDesk.of(10001).apply { name = "Ann Li"; cardNo = "11010519491231002X" }
        val settings = openCentre()
        waitFor { UserSession.isAuthRealName }
        // The centre hides its real-name button once the name is on file: the screen opens by its action.
        val centre = page(settings) as AuthStatusFragment
        assertTrue(centre.requireView().findViewById<View>(R.id.button_2)!!.visibility == View.GONE)
        NavHostFragment.findNavController(centre).navigate(R.id.fragment_destination_19)
        val realName = page(settings) as RealNameFragment
        waitFor { realName.viewModel.describe2 == "110************02X" }
        assertEquals(1, realName.viewModel.authLevel)
        assertEquals("Ann Li", realName.viewModel.describe1)
        startCheck(settings, realName)

        waitFor { server.authDesk.of(10001).verified == listOf("IDCardVerify") }
        waitFor { settings.isFinishing }
    }
}
