/*
 * Applies window insets to one of two layouts, chosen by type. For type 0 the binding is a
 * ScrollFormBinding: the scroll view's bottom padding becomes the IME height, and it scrolls
 * further when the focused view would sit under the keyboard. For any other type the binding is a
 * FrameContainerBinding, and the navigationBars view's height becomes 10dp plus the system-bar
 * bottom inset.
 */
package app.chat3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import app.binding.FrameContainerBinding
import app.binding.ScrollFormBinding
import app.util.Dimens
import com.blankj.utilcode.util.ScreenUtils

class WindowInsetsListener(
    private val binding: ViewDataBinding,
    private val type: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            0 -> {
                val binding = this.binding as ScrollFormBinding
                run {
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    binding.scrollView.apply {
                        setPadding(paddingLeft, paddingTop, paddingRight, imeInsets.bottom)
                        val focus = findFocus()
                        if (focus != null) {
                            val editLocation = IntArray(2)
                            focus.getLocationInWindow(editLocation)
                            // Example: screen height 2000, focus top 1500, focus height 100 gives
                            // 400; with an IME bottom of 700 the view scrolls 300 more, and with
                            // an IME bottom of 300 it does not scroll.
                            val distanceToBottom = ScreenUtils.getScreenHeight() - editLocation[1] - focus.height
                            val scrollDistance = if (distanceToBottom < imeInsets.bottom) {
                                imeInsets.bottom - distanceToBottom
                            } else {
                                0
                            }
                            scrollY += scrollDistance
                        }
                    }
                }
            }
            else -> {
                val binding = this.binding as FrameContainerBinding
                run {
                    val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    binding.navigationBars.updateLayoutParams { height = Dimens.dp2px(10f) + navigationInsets.bottom }
                }
            }
        }
        // The insets are returned unconsumed, so later listeners and child views still receive
        // them.
        return insets
    }
}
