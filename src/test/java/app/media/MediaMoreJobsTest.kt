/*
 * Tests the media picker's camera route under Robolectric. The camera button asks for CAMERA, the
 * test grants it, and the picker starts an IMAGE_CAPTURE intent. The test then acts as the camera
 * app: it writes a JPEG to the path held by the picker's MediaSelectFragment and answers OK.
 * takePhoto must run before answer, because that path is read only after the capture has been
 * started. Storage is granted in setUp, so every picker here goes straight to its grid.
 */
package app.media

import activity.MediaHostActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.launch.Screens
import app.launch.waitFor
import app.media.picker.ImageAdapter
import app.model.LoginSession
import app.navigation.selectedPhotoList
import com.bs.chat.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The picker's camera (its capture path): a photo taken joins the picked ones, or is cropped. */
@RunWith(RobolectricTestRunner::class)
class MediaMoreJobsTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        server.addAccount(10001, "secret", "Ann")
        Screens.serve(server)
        LoginSession.save(10001, "secret", 0)
        // Reset so the first tap is not measured against a click from an earlier test.
        app.util.AppUtils.lastClickTime = 0L
        DeviceMediaStore.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertTrue(view.performClick())
        idle()
    }

    /** The picker as startCropPicker builds its intent, its grid showing [count] items. */
    private fun openPicker(crop: CropConfig?, maxCount: Int, count: Int): Pair<MediaHostActivity, RecyclerView> {
        // selectedMode is fixed at 1 for every test in this class; only the crop and maxCount
        // vary.
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaHostActivity::class.java).putExtra("crop", crop)
            .putExtra("maxCount", maxCount).putExtra("selectedMode", 1).putExtra("support_full_image", false)
        val picker = Screens.open(MediaHostActivity::class.java, intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits up to 10 s for the media store's items to load into the adapter.
        waitFor(10) { (grid.adapter?.itemCount ?: 0) == count }
        // Lays the grid out so view holders exist for findViewHolderForAdapterPosition.
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        return picker to grid
    }

    /** Taps the camera button and, the camera allowed, takes the shot the camera app writes. */
    private fun takePhoto(picker: MediaHostActivity): Intent {
        tap(picker.findViewById(R.id.camera_button)!!)
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Granted in the shadow application as well as through the callback, so a later permission
        // check also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val camera = shadowOf(picker).nextStartedActivityForResult
        // Robolectric only records the capture intent; answer plays the camera's part.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        return camera.intent
    }

    /** The camera app's part: the photo is written where the picker named it, and it answers OK. */
    private fun answer(picker: MediaHostActivity, camera: Intent): File {
        // Reads the path the fragment kept for this capture; its parent directories may not exist
        // yet.
        val shot = File(picker.cameraPhotoPath())
        shot.parentFile!!.mkdirs()
        // A real 40 by 30 JPEG, so code that decodes the shot gets a valid image.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot)
        // The result intent is empty: the picker must find the photo by its stored path, not
        // through returned data.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, Intent())
        idle()
        return shot
    }

    @Test
    fun aPhotoTakenWithTheCameraJoinsThePickedOnesAndIsReturned() {
        val beach = DeviceMediaStore.addPhoto("beach.jpg", 300)
        val (picker, grid) = openPicker(null, 3, 1)
        // beach is ticked before the shot is taken.
        tap((grid.findViewHolderForAdapterPosition(0) as ImageAdapter.ImageViewHolder).checkBox)
        val shot = answer(picker, takePhoto(picker))
        // The shot shows first in the grid, already ticked.
        assertEquals(2, grid.adapter!!.itemCount)
        // The shot is inserted at index 0, ahead of the older photo.
        assertEquals(shot.path, (grid.adapter as ImageAdapter).items[0].path)

        picker.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_done, 0)
        idle()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result lists picks in the order they were ticked, beach first, even though the shot
        // sits first in the grid.
        assertEquals(listOf(beach.path, shot.path), shadowOf(picker).resultIntent.selectedPhotoList!!.map { it.path })
    }

    @Test
    fun anAvatarTakenWithTheCameraGoesStraightToTheSquareCrop() {
        DeviceMediaStore.addPhoto("old.jpg", 100)
        // With a CropConfig and maxCount 1 the shot skips the grid and goes to uCrop directly.
        val (picker, _) = openPicker(CropConfig(), 1, 1)
        val shot = answer(picker, takePhoto(picker))
        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        // uCrop's input is the very file the camera wrote.
        assertEquals(android.net.Uri.fromFile(shot), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))
    }

    @Test
    fun theCameraIsRefusedOnceThePickIsFull() {
        DeviceMediaStore.addPhoto("one.jpg", 100)
        val (picker, grid) = openPicker(null, 1, 1)
        // With maxCount 1 and its one item ticked, the pick is full before the camera is tapped.
        tap((grid.findViewHolderForAdapterPosition(0) as ImageAdapter.ImageViewHolder).checkBox)
        tap(picker.findViewById(R.id.camera_button)!!)
        // The toast fills alert_max_selection with the limit, 1.
        assertEquals(picker.getString(R.string.alert_max_selection, 1), ShadowToast.getTextOfLatestToast())
        // No capture intent is started once the pick is full.
        assertNull(shadowOf(picker).nextStartedActivityForResult)
    }
}

/** Where the picker asked the camera to put the photo (the fragment keeps it for the answer). */
private fun MediaHostActivity.cameraPhotoPath(): String =
    supportFragmentManager.fragments.filterIsInstance<app.media.picker2.MediaSelectFragment>().single().cameraImagePath
