/*
 * Installs window-inset listeners on views: one keeps the view's current padding as base values,
 * the other sizes a title bar. A single shared instance sits in the companion.
 */
package app.ui4

import com.blankj.utilcode.util.SizeUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.insets.InsetsPaddingListener

class InsetsHelper {
    /** Root-view insets handler that defers IME insets while the keyboard animates. */
    @JvmField
    val helper = InsetsPaddingListener()

    fun applyPaddingInsets(viewGroup: ViewGroup) {
        // Padding is read before the listener is set, so these original values are what the
        // listener receives.
        val left = viewGroup.paddingLeft
        val right = viewGroup.paddingRight
        val bottom = viewGroup.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup, PaddingInsetListener(viewGroup, left, right, bottom))
    }

    fun applyTitleBarInsets(viewGroup: ViewGroup) {
        val extra = SizeUtils.dp2px(50.0f)
        // The view must be a ConstraintLayout or the cast throws; 50dp is passed as the base title
        // bar height.
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup, TitleBarInsetListener(viewGroup as ConstraintLayout, extra))
    }

    companion object {
        @JvmField
        val instance: InsetsHelper = InsetsHelper()
    }
}
