package app.ui4

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps [viewGroup]'s own left, right and bottom padding (read once, so insets never stack) and adds
 * the system-bar insets on those sides; the top padding is left as it is.
 */
class PaddingInsetListener(
    private val viewGroup: ViewGroup,
    private val left: Int,
    private val right: Int,
    private val bottom: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        viewGroup.setPadding(left + bars.left, viewGroup.paddingTop, right + bars.right, bottom + bars.bottom)
        return insets
    }
}
