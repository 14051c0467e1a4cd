package dd

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import app.media.picker.ResultHandler
import app.ui4.StatusBarHelper

/** The birthday picker of the profile editor: the wheel date picker drawn edge to edge, as NumberPicker. */
class DataPickerDialog : com.github.gzuliyujiang.wheelpicker.DatePicker {

    constructor(activity: FragmentActivity) : super(activity) {
        // With no window, neither the edge-to-edge setup nor the insets listener is applied.
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.navigationBarColor = 0
            StatusBarHelper.applyStatusBar(window)
            // ResultHandler(2) pads the content's bottom by the system-bar inset.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, ResultHandler(2))
        }
    }

    override fun enableMaskView(): Boolean = false
}
