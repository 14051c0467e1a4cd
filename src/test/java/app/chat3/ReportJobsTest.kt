/*
 * Runs the report and behaviour-score screens under Robolectric against a StubServer, starting
 * each test from a saved login for 10001. meTab signs in and opens the Me tab; fillReport opens
 * the report page from there, picks a reason, fills the text fields and feeds in a picture through
 * a faked picker result. The tests then send a report, remove a picture, get refused, list and
 * retract reports, or read the score page. Filed reports are checked in server.reportDesk, and
 * screens are reached either by consuming started intents with open or by resolving jumps through
 * IntentRouter.
 */
package app.chat3

import app.launch.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.CollapsibleBaseBinding
import app.chat.ui.ConfirmDialogFragment
import app.launch.HomeActivity
import app.launch.ImageActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.SearchActivity
import app.launch.SplashActivity
import app.media.MediaItem
import app.model.LoginSession
import app.model.UserSession
import app.navigation.openUserProfile
import app.ui4.IntentRouter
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
import stubserver.deduct
import stubserver.reportDesk
import java.io.File

/** Reports and behaviour score against the stand-in server, from a saved session's start. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    private val server = StubServer()

    /**
     * Sets up three accounts: one to sign in as and two to report. Only the login is saved here,
     * and the session itself starts in meTab.
     */
    @Before
    fun startSignedIn() {
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(20002, "pw2", "Bob")
        server.addAccount(30003, "pw3", "Cid")
        Screens.serve(server)
        LoginSession.save(10001, "secret", 0)
        // The app's last-tap time outlives a test; the clock starts over in each.
        app.util.AppUtils.lastClickTime = 0L
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    /**
     * Runs the tasks queued on the main looper, so posted UI work such as fragment transactions
     * takes effect before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** Splash logs the saved session in; home opens on it; the Me tab is shown. */
    private fun meTab(): Fragment {
        // Waits until the server has recorded the login and UserSession holds the id, and only
        // then opens home.
        Screens.start(server, 10001L)
        waitFor(15) { server.logins.contains(10001L) && UserSession.id == 10001L }
        val home = Screens.open(HomeActivity::class.java).setup().get()
        idle()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(homeFragment.requireView().findViewById<View>(R.id.cl_me)!!)
        idle()
        // The Me tab's fragment is looked up among homeFragment's direct children only.
        return homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
    }

    /**
     * The type is reified so that filterIsInstance can match T. The intent's target class is
     * asserted before the screen opens, and exactly one fragment of type T must be present.
     */
    private inline fun <reified T : Fragment> open(from: Activity, cls: Class<out Activity>): Pair<Activity, T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        val activity = Screens.open(cls, intent).setup().get()
        idle()
        return activity to (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Opens the report page on [userId] the way a chat does, picks a reason, writes, adds a picture. */
    private fun fillReport(from: Fragment, userId: Long, reason: Int?, text: String): Pair<Activity, ReportFragment> {
        from.openUserProfile(userId)
        // The started activity must be SearchActivity, holding a single ReportFragment.
        val (activity, report) = open<ReportFragment>(from.requireActivity(), SearchActivity::class.java)
        val view = report.requireView()
        // A null reason skips the tap, leaving no report type chosen.
        reason?.let { tap(view.findViewById<View>(it)!!) }
        view.findViewById<EditText>(R.id.id_16c)!!.setText(text)
        view.findViewById<EditText>(R.id.id_172)!!.setText("13800000000")
        // The "add picture" tile opens the picker; it answers with one photo.
        val tiles = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is laid out by hand so that position 0, the tile that opens the picker, has a
        // view holder to tap.
        tiles.measure(1080, 1920); tiles.layout(0, 0, 1080, 400)
        tap(tiles.findViewHolderForAdapterPosition(0)!!.itemView)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File.createTempFile("evidence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the picker's request with RESULT_OK and a selectPhotoList holding one MediaItem
        // for a 3-byte temp file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(MediaItem(photo.path))))
        idle()
        return activity to report
    }

    @Test
    fun reportingAUserSendsReasonTextAndPicture() {
        val me = meTab()
        val (activity, report) = fillReport(me, 20002, R.id.tv_cheat, "He asked me for money")
        // The counter shows the text length over 100: the 21-character text gives 21/100.
        assertEquals("21/100", report.requireView().findViewById<TextView>(R.id.id_565)!!.text.toString())
        tap(report.requireView().findViewById<View>(R.id.redButton)!!)

        waitFor(15) { activity.isFinishing }
        val filed = server.reportDesk.reports.single()
        assertEquals(10001L to 20002L, filed.useridx to filed.touidx)
        // tv_cheat is sent as type 3 with the name Fraud, and files holds the one picked picture.
        assertEquals(3 to "Fraud", filed.type to filed.typeName)
        assertEquals("He asked me for money", filed.describe)
        assertEquals(1, filed.files.size)
    }

    @Test
    fun aPickedPictureIsRemovedWithItsDeleteMark() {
        val (_, report) = fillReport(meTab(), 20002, R.id.tv_cheat, "Picked the wrong one")
        val tiles = report.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // There are two tiles, the picked photo and the picker tile.
        assertEquals(2, tiles.adapter!!.itemCount)
        tiles.measure(1080, 1920); tiles.layout(0, 0, 1080, 400)
        tap(tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon_btn)!!)

        assertEquals(1, tiles.adapter!!.itemCount)
        // After the photo is removed, the only entry left in selectedItems is an Int rather than a
        // MediaItem.
        assertTrue(report.selectedItems.single() is Int)
    }

    @Test
    fun aReportWithoutAReasonIsRefusedBeforeSending() {
        val (activity, report) = fillReport(meTab(), 20002, null, "No reason picked")
        tap(report.requireView().findViewById<View>(R.id.redButton)!!)
        idle()

        assertEquals(activity.getString(R.string.please_select_the_report_type), ShadowToast.getTextOfLatestToast())
        // The screen does not finish, and no report is filed.
        assertTrue(!activity.isFinishing && server.reportDesk.reports.isEmpty())
    }

    private fun reportCentre(home: Activity): ReportListFragment {
        // Resolves the jump into an intent for kp.PL and uses the list whose reportType is 0,
        // waiting until its rows match the number of reports on the server.
        val intent = IntentRouter.resolveIntent(home, """{"class":"com.js.ll.component.activity.ReportCenterActivity"}""")!!
        val centre = Screens.open(kp.PL::class.java, intent).setup().get()
        idle()
        val tabs = centre.supportFragmentManager.fragments.filterIsInstance<ReportTabsFragment>().single()
        val list = tabs.childFragmentManager.fragments.filterIsInstance<ReportListFragment>().first { it.viewModel.reportType == 0 }
        waitFor(15) { (list.getBinding() as CollapsibleBaseBinding).recyclerView.adapter?.itemCount == server.reportDesk.reports.size }
        return list
    }

    private fun rows(list: ReportListFragment) = (list.getBinding() as CollapsibleBaseBinding).recyclerView.apply {
        // Laid out so that findViewHolderForAdapterPosition returns bound rows.
        measure(1080, 1920); layout(0, 0, 1080, 1920)
    }

    @Test
    fun myReportsAreListedAndOneIsRetracted() {
        val me = meTab()
        // Two reports are filed in order, Spam links then Rude words, and each waits for its
        // screen to finish.
        for ((user, text) in listOf(20002L to "Spam links", 30003L to "Rude words")) {
            val (activity, report) = fillReport(me, user, R.id.tv_advertising, text)
            tap(report.requireView().findViewById<View>(R.id.redButton)!!)
            waitFor(15) { activity.isFinishing }
        }

        val list = reportCentre(me.requireActivity())
        val row = rows(list).findViewHolderForAdapterPosition(0)!!.itemView
        // The later report is listed first.
        assertEquals("Rude words", row.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // Retract, then confirm twice.
        tap(row.findViewById<View>(R.id.id_47d)!!)
        idle()
        // Each of the three rounds taps tv_ok on the first ConfirmDialogFragment that is still
        // added and not being removed, searched in both the list's child manager and its parent
        // manager.
        repeat(3) {
            val dialog = (list.childFragmentManager.fragments + list.parentFragmentManager.fragments)
                .filterIsInstance<ConfirmDialogFragment>().first { it.isAdded && !it.isRemoving }
            tap(dialog.requireView().findViewById<View>(R.id.tv_ok)!!)
            idle()
        }
        val retracted = server.reportDesk.reports.first { it.touidx == 30003L }
        waitFor(15) { retracted.userRetract == 1 }
        // The other report keeps userRetract at 0.
        assertEquals(0, server.reportDesk.reports.first { it.touidx == 20002L }.userRetract)

        // A fresh report centre loads again from the server, and the retracted row's id_557 text
        // is compared with the given string.
        val again = reportCentre(me.requireActivity())
        assertEquals("你已撤回", rows(again).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.id_557)!!.text.toString())
    }

    @Test
    fun behaviourPageShowsTheScoreAndDeductionLog() {
        // Deductions of 5 and 10 points are recorded, and the page is expected to show 85.
        server.deduct(10001, 5, "Spam in chat", "B")
        server.deduct(10001, 10, "Fake photos", "C")
        val me = meTab()
        // The Me tab view with this numeric id opens ImageActivity, which must hold a
        // VerificationFragment.
        tap(me.requireView().findViewById<View>(2131297395)!!)
        val (_, page) = open<VerificationFragment>(me.requireActivity(), ImageActivity::class.java)

        val view = page.requireView()
        waitFor(15) { view.findViewById<TextView>(R.id.id_25a)!!.text.toString() == "85" }
        val log = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The log holds one row per deduction, and the FooterWidget id_353 also comes to two
        // items.
        assertEquals(2, log.adapter!!.itemCount)
        waitFor(15) { view.findViewById<app.widget.FooterWidget>(R.id.id_353)!!.items.size == 2 }
    }
}
