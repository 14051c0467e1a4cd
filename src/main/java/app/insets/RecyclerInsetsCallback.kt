package app.insets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.widget.LoadMoreRecyclerView
import d0.b_2
import k0.v0_2
import k0.z0_2
import kotlin.math.max

class RecyclerInsetsCallback(recyclerView: LoadMoreRecyclerView) : v0_2.b_2(0) {

    private val recyclerView: RecyclerView = recyclerView

    // IME insets
    private val deferredInsetTypes = 8

    // System bar insets
    private val persistentInsetTypes = 7

    private val parentView: View = (recyclerView.parent as View)

    /**
     * MIN_VALUE marks a height not yet captured for the current animation; b resets both.
     */
    private var parentHeight = Int.MIN_VALUE

    private var recyclerHeight = Int.MIN_VALUE

    final override fun d(
        windowInsets: z0_2,
        runningAnims: MutableList<v0_2>
    ): z0_2 {
        val typeInsetsTypes = windowInsets.a(deferredInsetTypes)
        val statics = windowInsets.a(persistentInsetTypes)
        // IME inset minus system-bar inset on each side, so bar space under the keyboard isn't
        // counted twice.
        val subtract = b_2.b(
            typeInsetsTypes.a - statics.a,
            typeInsetsTypes.b - statics.b,
            typeInsetsTypes.c - statics.c,
            typeInsetsTypes.d - statics.d,
        )

        // Negative sides clamp to 0, e.g. IME bottom 0 with a 48 px bar gives 0, not -48.
        val max = b_2.b(
            max(subtract.a, 0),
            max(subtract.b, 0),
            max(subtract.c, 0),
            max(subtract.d, 0),
        )

        // Let's get the hidden height
        if (parentHeight == Int.MIN_VALUE) {
            parentHeight = parentView.height
        }

        if (recyclerHeight == Int.MIN_VALUE) {
            recyclerHeight = recyclerView.height
        }

        // e.g. bottom 600, top 0, parent 1000, list 800: 600 - 200 = 400 px lifted.
        val hiddenHeight = max.d - max.b - (parentHeight - recyclerHeight)

        // Finally offset only visible portion
        recyclerView.translationY = -(if (hiddenHeight > 0) {
            hiddenHeight
        } else {
            0
        }).toFloat()

        return windowInsets
    }

    /**
     * Animation end puts the list back and forces both heights to be re-read next time.
     */
    final override fun b(animation: v0_2) {
        recyclerView.translationY = 0f
        parentHeight = Integer.MIN_VALUE
        recyclerHeight = Integer.MIN_VALUE
    }

}
