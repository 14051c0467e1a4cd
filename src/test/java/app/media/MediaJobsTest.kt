package app.media

import activity.MediaHostActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.chat3.ReportFragment
import app.http.HttpConfig
import app.launch.HomeActivity
import app.launch.SearchActivity
import app.launch.SplashActivity
import app.media.picker.ImageAdapter
import app.model.LoginSession
import app.model.UserSession
import app.navigation.openUserProfile
import app.navigation.selectedPhotoList
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import com.bs.chat.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.reportDesk
import java.io.File

/** Picking media (J60–J62) from the device's media store, returned to the screens that asked. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(20002, "pw2", "Bob")
        server.start()
        HttpConfig.instance.baseUrl = server.httpUrl
        HttpConfig.instance.socketUrl = server.socketUrl
        PreferenceUtil.put("agree_user_agreement", true)
        LoginSession.save(10001, "secret", 0)
        app.util.AppUtils.lastClickTime = 0L
        DeviceMediaStore.install()
    }

    @After
    fun stop() {
        SocketClient.webSocket?.cancel()
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertTrue(view.performClick())
        idle()
    }

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("condition not met within $seconds s", done())
    }

    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Home's Me tab from a saved session's start. */
    private fun meTab(): Fragment {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor(15) { server.logins.contains(10001L) && UserSession.id == 10001L }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(homeFragment.requireView().findViewById<View>(R.id.cl_me)!!)
        return homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
    }

    /** Opens the picker the way [intent] asks, and waits until its grid shows [count] items. */
    private fun openPicker(intent: Intent, count: Int): Pair<MediaHostActivity, RecyclerView> {
        val picker = Robolectric.buildActivity(MediaHostActivity::class.java, intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor(10) { (grid.adapter?.itemCount ?: 0) == count }
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        return picker to grid
    }

    private fun cell(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position) as ImageAdapter.ImageViewHolder

    @Test
    fun j60_theReportPagePicksTwoPhotosFromTheAlbumAndSendsThem() {
        grantStorage()
        val beach = DeviceMediaStore.addPhoto("beach.jpg", 300)
        val dog = DeviceMediaStore.addPhoto("dog.jpg", 200)
        DeviceMediaStore.addPhoto("old.jpg", 100)
        val me = meTab()
        me.openUserProfile(20002)
        val report = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(me.requireActivity()).nextStartedActivity).setup().get()
        idle()
        val page = (report as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ReportFragment>().single()
        val view = page.requireView()
        tap(view.findViewById<View>(R.id.tv_cheat)!!)
        view.findViewById<EditText>(R.id.id_16c)!!.setText("He sent fake photos")
        view.findViewById<EditText>(R.id.id_172)!!.setText("13800000000")
        val tiles = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        tiles.measure(1080, 1920); tiles.layout(0, 0, 1080, 400)
        tap(tiles.findViewHolderForAdapterPosition(0)!!.itemView)

        // The add tile opens the album, newest first; the user ticks the two newest and confirms.
        val asked = shadowOf(report).nextStartedActivityForResult
        val (picker, grid) = openPicker(asked.intent, 3)
        tap(cell(grid, 0).checkBox)
        tap(cell(grid, 1).checkBox)
        picker.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_done, 0)
        idle()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(report).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals(listOf(beach.path, dog.path), page.selectedItems.filterIsInstance<MediaItem>().map { it.path })

        tap(view.findViewById<View>(R.id.redButton)!!)
        waitFor(15) { report.isFinishing }
        assertEquals(2, server.reportDesk.reports.single().files.size)
    }
}
