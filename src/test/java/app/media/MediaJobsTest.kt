/*
 * Drives the app's media picker under Robolectric against a stub server and the device media store
 * that DeviceMediaStore installs and fills, checking what each asking screen gets back. Each test
 * opens either the asking screen or the picker, using the extras the caller would send. It then
 * ticks or taps grid cells and confirms through the toolbar. The picker's result is handed back to
 * the caller with receiveResult, because Robolectric only records started activities and does not
 * run them. setUp must install the media store and reset the click clock before any screen opens.
 * The help-desk tests go through CloudPickActivity and a document-picker result instead of the
 * grid.
 */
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
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.SearchActivity
import app.launch.SplashActivity
import app.media.picker.ImageAdapter
import app.model.LoginSession
import app.model.UserSession
import app.navigation.openUserProfile
import app.navigation.selectedPhotoList
import com.bs.chat.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import cloud.CloudPickActivity
import com.hyphenate.helpdesk.easeui.util.CloudCallbackUtils
import app.navigation.firstSelectedPhoto
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.reportDesk
import java.io.File

/** Picking media from the device's media store, returned to the screens that asked. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        // The second account gives the logged-in user another profile to open and report; the
        // session saved below belongs to the first.
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(20002, "pw2", "Bob")
        Screens.serve(server)
        LoginSession.save(10001, "secret", 0)
        // Cleared so the first tap of a test is not measured against the last click of an earlier
        // one.
        app.util.AppUtils.lastClickTime = 0L
        // Installed before any picker opens, so the photos and videos each test adds are what the
        // grid loads.
        DeviceMediaStore.install()
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) {
        // Moves the main looper's clock 600 ms forward, so consecutive taps are spaced in time
        // like a user's clicks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // performClick returns false when no click listener is set, so tapping a view that does
        // nothing fails the test here.
        assertTrue(view.performClick())
        idle()
    }

    /**
     * Granted only by tests that want the grid; the refusal test leaves it ungranted so the picker
     * has to ask.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Home's Me tab from a saved session's start. */
    private fun meTab(): Fragment {
        Screens.start(server, 10001L)
        // Polls until the server has seen this user's login and the session holds the same id,
        // before Home is opened.
        waitFor(15) { server.logins.contains(10001L) && UserSession.id == 10001L }
        val home = Screens.open(HomeActivity::class.java).setup().get()
        idle()
        // single() throws if the home screen holds no HomeFragment or more than one, so a changed
        // layout fails loudly.
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(homeFragment.requireView().findViewById<View>(R.id.cl_me)!!)
        // The profile fragment is a child of HomeFragment and exists only after the Me tab tap has
        // been processed.
        return homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
    }

    /** Opens the picker the way [intent] asks, and waits until its grid shows [count] items. */
    private fun openPicker(intent: Intent, count: Int): Pair<MediaHostActivity, RecyclerView> {
        val picker = Screens.open(MediaHostActivity::class.java, intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Media loads asynchronously, so this waits up to 10 s until the adapter reports exactly
        // the number of items the test added.
        waitFor(10) { (grid.adapter?.itemCount ?: 0) == count }
        // Without a measure and layout pass RecyclerView binds no view holders and
        // findViewHolderForAdapterPosition returns null; the 1080 by 1920 area leaves room for
        // each test's items.
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        return picker to grid
    }

    /** The picker's intent as startCropPicker(fragment, [crop], [maxCount], [mode], false, code) builds it. */
    private fun pickerIntent(crop: CropConfig?, maxCount: Int, mode: Int) =
        Intent(RuntimeEnvironment.getApplication(), MediaHostActivity::class.java).putExtra("crop", crop)
            .putExtra("maxCount", maxCount).putExtra("selectedMode", mode).putExtra("support_full_image", false)

    private fun done(picker: Activity) {
        // Confirms the pick through the toolbar's done menu item, the same route a user's tap on
        // it takes.
        picker.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_done, 0)
        idle()
    }

    /**
     * A position with no bound holder gives null, which fails the cast, so a missing cell stops
     * the test here.
     */
    private fun cell(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position) as ImageAdapter.ImageViewHolder

    @Test
    fun theReportPagePicksTwoPhotosFromTheAlbumAndSendsThem() {
        grantStorage()
        // The second argument sets the grid order, newest first: with 300, 200 and 100 the cells
        // run beach, dog, old, so cells 0 and 1 below are the two newest.
        val beach = DeviceMediaStore.addPhoto("beach.jpg", 300)
        val dog = DeviceMediaStore.addPhoto("dog.jpg", 200)
        DeviceMediaStore.addPhoto("old.jpg", 100)
        val me = meTab()
        me.openUserProfile(20002)
        // openUserProfile only records the started intent; replaying it into SearchActivity is how
        // the test reaches the ReportFragment.
        val report = Screens.open(SearchActivity::class.java, shadowOf(me.requireActivity()).nextStartedActivity).setup().get()
        idle()
        val page = (report as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ReportFragment>().single()
        val view = page.requireView()
        // Picks a report reason; the two text fields are then filled directly, without taps.
        tap(view.findViewById<View>(R.id.tv_cheat)!!)
        view.findViewById<EditText>(R.id.id_16c)!!.setText("He sent fake photos")
        view.findViewById<EditText>(R.id.id_172)!!.setText("13800000000")
        val tiles = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Laid out so its view holders exist; position 0 is the add tile tapped next.
        tiles.measure(1080, 1920); tiles.layout(0, 0, 1080, 400)
        tap(tiles.findViewHolderForAdapterPosition(0)!!.itemView)

        // The add tile opens the album, newest first; the user ticks the two newest and confirms.
        val asked = shadowOf(report).nextStartedActivityForResult
        val (picker, grid) = openPicker(asked.intent, 3)
        tap(cell(grid, 0).checkBox)
        tap(cell(grid, 1).checkBox)
        done(picker)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Delivered by hand with the same intent the picker was started for, so the request code
        // matches what the report screen expects.
        shadowOf(report).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        // Only MediaItem entries are compared, so any other kind of entry in selectedItems is
        // ignored.
        assertEquals(listOf(beach.path, dog.path), page.selectedItems.filterIsInstance<MediaItem>().map { it.path })

        tap(view.findViewById<View>(R.id.redButton)!!)
        // Sending is asynchronous; the screen finishes once the report is sent, and the server's
        // single report must carry both photos.
        waitFor(15) { report.isFinishing }
        assertEquals(2, server.reportDesk.reports.single().files.size)
    }

    @Test
    fun theAvatarPickCropsTheTappedPhotoSquare() {
        grantStorage()
        val face = DeviceMediaStore.addPhoto("face.jpg", 100, 80, 60)
        // The profile fill's avatar: one picture of any kind, cropped (startCropPicker(this, CropConfig(), 1, 0, ..)).
        val (picker, grid) = openPicker(pickerIntent(CropConfig(), 1, 0), 1)
        // With a crop and a max count of 1 the tick box is hidden, so the cell itself is tapped.
        assertEquals(View.GONE, cell(grid, 0).checkBox.visibility)
        tap(cell(grid, 0).itemView)
        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        // The crop starts on the tapped file's own URI with a 1:1 aspect ratio, both read from
        // uCrop's extras.
        assertEquals(Uri.fromFile(face), crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        // uCrop's cropper is native code that can't run here: the square is written and answered as uCrop does.
        val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Copies the original bytes to the output URI so the file the picker returns really
        // exists.
        File(out.path!!).writeBytes(face.readBytes())
        // Answers as uCrop does on success: RESULT_OK with the output URI under EXTRA_OUTPUT_URI.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        idle()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker returns the cropped file's path, not the original's.
        assertEquals(listOf(out.path), shadowOf(picker).resultIntent.selectedPhotoList!!.map { it.path })
    }

    @Test
    fun denyingStorageShowsTheRefusalAndClosesThePicker() {
        // Storage is not granted in this test, so opening the picker makes it request
        // WRITE_EXTERNAL_STORAGE at once.
        val picker = Screens.open(MediaHostActivity::class.java, pickerIntent(null, 3, 1)).setup().get()
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // Calls the activity's callback directly with a denial, as the system dialog would.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // Not to be asked again: the dialog offers the app's settings or cancel.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // android.R.id.message is where AlertDialog shows its message; it must be the
        // scan_permission text.
        assertEquals(picker.getString(R.string.scan_permission), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Pressing the negative button cancels: the picker toasts permission_refused and closes
        // with RESULT_CANCELED.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick())
        idle()
        assertEquals(picker.getString(R.string.permission_refused), ShadowToast.getTextOfLatestToast())
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }

    @Test
    fun aShortVideoIsPickedAndTranscodedForTheCaller() {
        grantStorage()
        DeviceMediaStore.addPhoto("cat.jpg", 100)
        // addVideo returns the content URI and the file; the third argument is the clip's length
        // in ms, which the next test bounds at 30 s.
        val (clipUri, clip) = DeviceMediaStore.addVideo("clip.mp4", 200, 12_000)
        // The profile's video upload asks for one item of any kind (startCropPicker(this, null, 1, 0, ..)).
        val (picker, grid) = openPicker(pickerIntent(null, 1, 0), 2)
        // The clip, at 200, is newer than the photo at 100 and so sits in cell 0.
        assertEquals(View.VISIBLE, cell(grid, 0).selectedOverlay.visibility)
        tap(cell(grid, 0).checkBox)
        done(picker)
        // Transcoding does not finish within the done tap, so this polls until the picker closes
        // instead of asserting right away.
        waitFor(10) { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val video = shadowOf(picker).resultIntent.firstSelectedPhoto!!
        assertTrue(video.isVideo)
        // The returned file sits under VideoCompress and is named after the URI's last segment
        // plus .mp4.
        assertTrue(video.path, video.path.endsWith("/VideoCompress/${clipUri.lastPathSegment}.mp4"))
        assertTrue(File(video.path).readBytes().contentEquals(clip.readBytes()))
    }

    @Test
    fun aClipOver30sAndPhotosWithAVideoAreRefused() {
        grantStorage()
        DeviceMediaStore.addPhoto("cat.jpg", 100)
        // 30_999 and 31_000 bracket the limit: the 31 s clip is refused and the shorter one
        // accepted.
        DeviceMediaStore.addVideo("short.mp4", 200, 30_999)
        DeviceMediaStore.addVideo("long.mp4", 300, 31_000)
        // Grid order by the second argument: long clip, short clip, photo; maxCount 9 means the
        // count is not what refuses anything.
        val (_, grid) = openPicker(pickerIntent(null, 9, 0), 3)
        tap(cell(grid, 0).checkBox)
        // Tapping the long clip only toasts and does not select it.
        assertEquals("\u89c6\u9891\u4e0d\u80fd\u8d85\u8fc730s", ShadowToast.getTextOfLatestToast())
        tap(cell(grid, 1).checkBox)
        // With the short clip selected, ticking the photo is refused with alert_select_mix.
        tap(cell(grid, 2).checkBox)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_select_mix), ShadowToast.getTextOfLatestToast())
        // Items 1 and 2 are the short clip and the photo: only the clip stays selected.
        assertEquals(listOf(true, false), listOf(1, 2).map { (grid.adapter as ImageAdapter).items[it].selected })
    }

    @Test
    fun theHelpDeskFilePickReturnsThePickedPhotosPathAndType() {
        // photoUri returns a content URI and its file; the pick below must resolve that URI back
        // to the file's path.
        val (uri, photo) = DeviceMediaStore.photoUri("receipt.jpg", 100)
        val pick = Screens.open(CloudPickActivity::class.java).setup().get()
        // The picture button starts a document picker for images, which Robolectric only records.
        tap(pick.findViewById<View>(R.id.pictureView)!!)
        val asked = shadowOf(pick).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.action)
        assertEquals("image/*", asked.intent.type)
        shadowOf(pick).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(pick.isFinishing)
        // The result code is 1, Activity.RESULT_FIRST_USER, not RESULT_OK, and the file path
        // travels in the path extra.
        assertEquals(1, shadowOf(pick).resultCode)
        assertEquals(photo.path, shadowOf(pick).resultIntent.getStringExtra("path"))
    }

    @Test
    fun aFileOfAnotherKindIsRefusedAndTheFloatingPickReportsToTheHelpDesk() {
        val (clipUri, clip) = DeviceMediaStore.addVideo("clip.mp4", 100, 5_000)
        // With is_floating set, the accepted file is reported to the help-desk callback helper
        // that is read at the end.
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudPickActivity::class.java).putExtra("is_floating", true)
        val pick = Screens.open(CloudPickActivity::class.java, intent).setup().get()
        tap(pick.findViewById<View>(R.id.pictureView)!!)
        var asked = shadowOf(pick).nextStartedActivityForResult
        // A video URI returned to the picture pick is refused with a toast, and the activity stays
        // open for another try.
        shadowOf(pick).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(clipUri))
        assertEquals("\u8bf7\u9009\u7c7b\u578b\u4e3a\u56fe\u7247\u683c\u5f0f", ShadowToast.getTextOfLatestToast())
        assertTrue(!pick.isFinishing)
        tap(pick.findViewById<View>(R.id.videoView)!!)
        asked = shadowOf(pick).nextStartedActivityForResult
        assertEquals("video/*", asked.intent.type)
        shadowOf(pick).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(clipUri))
        assertTrue(pick.isFinishing)
        // Read back through a newly obtained CloudCallbackUtils, so the check depends on it seeing
        // what the pick left: code 200, type 2 and the clip's file path.
        val helpDesk = CloudCallbackUtils.newCloudCallbackUtils()
        assertEquals(Triple(200, 2, clip.path), Triple(helpDesk.lastCode, helpDesk.lastType, helpDesk.lastPath))
    }
}
