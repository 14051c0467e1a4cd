package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

class InsetsPaddingListener : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {

    private var deferring = false

    private var lastInsets: WindowInsetsCompat? = null

    private var view: View? = null

    /**
     * Kept so onEnd can dispatch these insets again once the IME animation ends.
     */
    final override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        this.view = v
        this.lastInsets = insets

        // While deferring, only the system bars go into the padding; otherwise the IME too
        val deferTypes = if (deferring) {
            7
        } else {
            15
        }

        val systemBarInsets = insets.getInsets(deferTypes)

        // Top padding never drops below the view's current top padding.
        val head = max(systemBarInsets.top, v.paddingTop)
        v.setPadding(systemBarInsets.left, head, systemBarInsets.right, systemBarInsets.bottom)
        // Returns CONSUMED rather than the received insets.
        return WindowInsetsCompat.CONSUMED
    }

    final override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            // When the IME starts animating, we're now deferring the insets
            deferring = true
        }
    }

    final override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferring && (animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            // Once the IME animations have finished, we can stop deferring
            deferring = false
            // Dispatch the last insets again so the padding gets updated
            lastInsets?.let { insets ->
                view?.let { ViewCompat.dispatchApplyWindowInsets(it, insets) }
            }
        }
    }

    /**
     * Progress frames pass through; padding changes only on dispatch.
     */
    final override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnims: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        return insets
    }

}
