package app.chat3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the last rows of a list clear of the navigation bar: the bottom padding becomes the system
 * bars' bottom inset plus [extraBottom] px. The insets are returned unconsumed.
 */
class CommentDecoration(private val extraBottom: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom + extraBottom)
        return insets
    }
}
