package app.chat3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * The chat screen's top elements sit below the status bar: each gets the status-bar inset as its
 * top padding, on top of the padding it had when this listener was made.
 */
class ElementsInsetsCallback(private val views: List<View>) : OnApplyWindowInsetsListener {
    private val basePaddings = views.map { it.paddingTop }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        views.forEachIndexed { index, view -> view.updatePadding(top = basePaddings[index] + top) }
        return insets
    }
}
