/*
 * Applies system bar insets to one of two bindings chosen by type: 0 means TabPagerBinding, and
 * any other value means ScrollContentBinding. The insets are returned unconsumed, so child views
 * still receive them.
 */
package app.chat.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.ViewDataBinding
import app.binding.ScrollContentBinding
import app.binding.TabPagerBinding
import app.util.Dimens

class InsetsListener(
    private val target: ViewDataBinding,
    private val type: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            0 -> {
                target as TabPagerBinding
                // Apply the insets paddings to the view.
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                target.llContainer.updatePadding(bottom = systemBars.bottom)

                return insets
            }
            else -> {
                target as ScrollContentBinding
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Keeps 78dp plus the bar height below the scroll content and lifts the submit
                // button 20dp above the bars. For example, a 48px bar at 3x density gives
                // 234+48=282px of padding and a 60+48=108px margin.
                target.scrollView.updatePadding(bottom = Dimens.dp2px(78f) + systemBars.bottom)
                target.tvSubmit.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = Dimens.dp2px(20f) + systemBars.bottom
                }
                return insets
            }
        }

    }

}
