/*
 * Launches the app under Robolectric from a plain main method. It opens the splash screen, draws
 * its agreement dialog and clicks agree, then opens home and draws it. main runs the class through
 * JUnitCore and turns the result into the process exit code. Each launch and click is followed by
 * idling the main looper, so posted work has run before fragments are looked up or views are
 * drawn.
 */
package app.launch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bs.chat.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command: runs the app under Robolectric as a user would (launch, accept the
 * agreement) and writes a PNG of each screen reached under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMain {

    /**
     * Measures and lays out at exactly 480x800 before drawing, because a view never laid out has
     * zero width and height; the bitmap has the same size, so the whole view lands in the PNG.
     */
    private fun capture(view: View, name: String) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    @Test
    fun start() {
        val splash = Screens.open(SplashActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws NoSuchElementException if no DialogFragment has been added by this point.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        capture(dialog.requireDialog().window!!.decorView, "1-splash-agreement")
        dialog.requireView().findViewById<View>(R.id.btn_agree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity removes the intent the splash started from the shadow's queue and
        // hands it to the home screen.
        val home = Screens.open(HomeActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        capture(home.window.decorView, "2-home")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Set only when absent, so a value passed with -D wins.
            if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
                System.setProperty("robolectric.usePreinstrumentedJars", "false")
            }
            val result = JUnitCore.runClasses(StartMain::class.java)
            result.failures.forEach { println(it.trace) }
            println("${result.runCount - result.failureCount} passed, ${result.failureCount} failed")
            // Exit status is 0 only when every test passed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
