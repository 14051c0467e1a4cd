package dd

import androidx.fragment.app.FragmentActivity
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import navigation.NavigationCallbacks
import ui.WindowUtils
import viewcompat.ViewCompat
import viewcompat.WindowCompat

class SinglePicker : OptionPicker {

    constructor(activity: FragmentActivity) : super(activity) {
        // With no window, neither the edge-to-edge setup nor the insets listener is applied.
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // The content now draws behind the bars, so the insets listener has to supply the
            // bottom spacing.
            window.navigationBarColor = 0
            WindowUtils.configure(window)
            ViewCompat.Impl.setOnApplyWindowInsetsListener(b, NavigationCallbacks(1))
        }
    }

    override fun f(): Boolean = false
}
