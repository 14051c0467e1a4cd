/*
 * Extends the library number picker so its window draws edge to edge with a clear navigation bar.
 */
package dd

import androidx.fragment.app.FragmentActivity
import app.media.picker.ResultHandler
import app.ui4.StatusBarHelper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

class NumberPicker : com.github.gzuliyujiang.wheelpicker.NumberPicker {

    constructor(activity: FragmentActivity) : super(activity) {
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.navigationBarColor = 0
            StatusBarHelper.applyStatusBar(window)
            // Type 2 pads the content's bottom by the system bars, keeping its other padding.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, ResultHandler(2))
        }
    }

    override fun enableMaskView(): Boolean = false
}
