package app.insets

import android.view.View
import k0.i0_2
import k0.v0_2
import k0.y
import k0.z0_2
import kotlin.math.max

class InsetsPaddingListener : v0_2.b_2(1), y {

    private var deferring = false

    private var lastInsets: z0_2? = null

    private var view: View? = null

    /**
     * Kept so b can dispatch these insets again once the IME animation ends.
     */
    final override fun a(v: View, insets: z0_2): z0_2 {
        this.view = v
        this.lastInsets = insets

        // While deferring, only the system bars go into the padding; otherwise the IME too
        val deferTypes = if (deferring) {
            7
        } else {
            15
        }

        val systemBarInsets = insets.a(deferTypes)

        // Top padding never drops below the view's current top padding.
        val head = max(systemBarInsets.b, v.paddingTop)
        v.setPadding(systemBarInsets.a, head, systemBarInsets.c, systemBarInsets.d)
        // Returns z0_2.b rather than the received insets.
        return z0_2.b
    }

    final override fun c(animation: v0_2) {
        if (((animation.a.c()) and 8) != 0) {
            // When the IME starts animating, we're now deferring the insets
            deferring = true
        }
    }

    final override fun b(animation: v0_2) {
        if (deferring && ((animation.a.c()) and 8) != 0) {
            // Once the IME animations have finished, we can stop deferring
            deferring = false
            // Dispatch the last insets again so the padding gets updated
            lastInsets?.let { insets ->
                view?.let { i0_2.b(it, insets) }
            }
        }
    }

    /**
     * Progress frames pass through; padding changes only on dispatch.
     */
    final override fun d(
        insets: z0_2,
        runningAnims: MutableList<v0_2>
    ): z0_2 {
        return insets
    }

}
