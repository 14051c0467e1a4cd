package app.ui4

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.main.MainApplication

/**
 * Edge-to-edge status bar: content draws under a transparent status bar (screens pad themselves
 * with the insets listeners in app.insets / app.ui4).
 */
object StatusBarHelper {

    /** Transparent status bar with dark icons (for light screens). */
    @JvmStatic
    fun applyStatusBar(window: Window) = applyStatusBarLight(window, true)

    /** Transparent status bar; [lightBar] true gives dark icons, false light icons. */
    @JvmStatic
    fun applyStatusBarLight(window: Window, lightBar: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightBar
    }

    /** Height of the status bar in pixels, from the system dimension (0 if it has none). */
    @JvmStatic
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(): Int {
        val res = MainApplication.AppAccessor.get().resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
