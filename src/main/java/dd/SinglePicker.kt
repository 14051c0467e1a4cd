/*
 * Extends the library option picker to draw its window edge to edge behind a clear navigation bar.
 */
package dd

import androidx.fragment.app.FragmentActivity
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import app.media.picker.ResultHandler
import app.ui4.StatusBarHelper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

class SinglePicker : OptionPicker {

    constructor(activity: FragmentActivity) : super(activity) {
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.navigationBarColor = 0
            StatusBarHelper.applyStatusBar(window)
            // Type 2 pads the content's bottom by the system bar inset, keeping its other padding.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, ResultHandler(2))
        }
    }

    override fun enableMaskView(): Boolean = false
}
