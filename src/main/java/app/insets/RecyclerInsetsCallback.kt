/*
 * Slides the RecyclerView up while the keyboard animates, by only the part of the deferred insets
 * that reaches past the space below it inside its parent. Heights are captured on the first frame
 * of each animation, and onEnd clears both them and the translation.
 */
package app.insets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.widget.LoadMoreRecyclerView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

class RecyclerInsetsCallback(recyclerView: LoadMoreRecyclerView) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    private val recyclerView: RecyclerView = recyclerView

    // IME insets
    private val deferredInsetTypes = 8

    // System bar insets
    private val persistentInsetTypes = 7

    /**
     * The recycler must already have a View parent when this is constructed; otherwise the cast
     * throws.
     */
    private val parentView: View = (recyclerView.parent as View)

    /**
     * MIN_VALUE marks a height not yet captured for the current animation; onEnd resets both.
     */
    private var parentHeight = Int.MIN_VALUE

    private var recyclerHeight = Int.MIN_VALUE

    final override fun onProgress(
        windowInsets: WindowInsetsCompat,
        runningAnims: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val typeInsetsTypes = windowInsets.getInsets(deferredInsetTypes)
        val statics = windowInsets.getInsets(persistentInsetTypes)
        // Removes what the system bars already cover: a keyboard bottom of 800 over a 48
        // navigation bar leaves 752.
        val subtract = Insets.of(
            typeInsetsTypes.left - statics.left,
            typeInsetsTypes.top - statics.top,
            typeInsetsTypes.right - statics.right,
            typeInsetsTypes.bottom - statics.bottom,
        )

        // Clamped at zero so a side where the bars exceed the deferred inset adds nothing.
        val max = Insets.of(
            max(subtract.left, 0),
            max(subtract.top, 0),
            max(subtract.right, 0),
            max(subtract.bottom, 0),
        )

        // Let's get the hidden height
        if (parentHeight == Int.MIN_VALUE) {
            // Read once per animation, so the baseline stays fixed while frames change the layout.
            parentHeight = parentView.height
        }

        if (recyclerHeight == Int.MIN_VALUE) {
            recyclerHeight = recyclerView.height
        }

        // The gap below the recycler is subtracted: parent 2000 and recycler 1800 leave 200, so a
        // 752 overlap gives 552 and translationY becomes -552.
        val hiddenHeight = max.bottom - max.top - (parentHeight - recyclerHeight)

        // Finally offset only visible portion
        recyclerView.translationY = -(if (hiddenHeight > 0) {
            hiddenHeight
        } else {
            0
        }).toFloat()

        return windowInsets
    }

    /**
     * Restores the untranslated position and marks both heights for capture again on the next
     * animation.
     */
    final override fun onEnd(animation: WindowInsetsAnimationCompat) {
        recyclerView.translationY = 0f
        parentHeight = Integer.MIN_VALUE
        recyclerHeight = Integer.MIN_VALUE
    }

}
