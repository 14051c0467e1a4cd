/*
 * Resizes a title bar to its base height plus the top inset each time window insets are applied.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TitleBarInsetListener(titleBar: ConstraintLayout, @JvmField val extraHeight: Int) : OnApplyWindowInsetsListener {
    @JvmField
    val titleBar: ViewGroup = titleBar

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(7)
        // A title bar without layout params throws here. For example, a 150px base with a 72px top
        // inset sets the height to 222px.
        val params = titleBar.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // Title bar grows by the top system bar inset
        params.height = extraHeight + systemBars.top
        titleBar.layoutParams = params
        // Insets are returned as received, so children still get them.
        return insets
    }
}
