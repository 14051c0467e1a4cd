package transition

import android.os.CancellationSignal
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationControlListenerCompat
import androidx.core.view.WindowInsetsAnimationControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.math.roundToInt

/**
 * Drives the IME inset by hand for app.map.NestedScrollContainer: [startAnimation] asks the window
 * for control of the IME inset, [consumeScroll] moves it with a scroll, and [fling] settles it
 * shown or hidden with a spring.
 */
class ImeScrollHelper {
    /** The controller while the IME inset is under control, else null. */
    var imeAnimator: WindowInsetsAnimationControllerCompat? = null
        private set

    /** The pending control request (its cancellation signal) until the controller is ready. */
    var flingAnimator: CancellationSignal? = null
        private set

    /** The spring that settles the inset at its shown or hidden end, while it runs. */
    var settleAnimator: SpringAnimation? = null
        private set

    private var callback: ((WindowInsetsAnimationControllerCompat) -> Unit)? = null

    /** True when the IME was shown at the start of the control. */
    private var imeShownAtStart = false

    private val listener = object : WindowInsetsAnimationControlListenerCompat {
        override fun onReady(controller: WindowInsetsAnimationControllerCompat, types: Int) {
            flingAnimator = null
            imeAnimator = controller
            callback?.invoke(controller)
            callback = null
        }

        override fun onFinished(controller: WindowInsetsAnimationControllerCompat) {
            reset()
        }

        override fun onCancelled(controller: WindowInsetsAnimationControllerCompat?) {
            reset()
        }
    }

    /** Asks [view]'s window for control of the IME inset; [onReady] runs with the controller. */
    fun startAnimation(view: View, onReady: ((WindowInsetsAnimationControllerCompat) -> Unit)?) {
        check(imeAnimator == null && flingAnimator == null) { "IME control already requested" }
        imeShownAtStart = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        callback = onReady
        val signal = CancellationSignal()
        flingAnimator = signal
        ViewCompat.getWindowInsetsController(view)?.controlWindowInsetsAnimation(
            WindowInsetsCompat.Type.ime(), -1, LinearInterpolator(), signal, listener
        )
    }

    /** Moves the IME inset by [dy] pixels (positive: toward hidden) and returns the part of [dy] it took. */
    fun consumeScroll(dy: Int): Int = setState(dy)

    /** Same as [consumeScroll]: moves the inset by [dy], clamped to the hidden..shown range; returns the part taken. */
    fun setState(dy: Int): Int {
        val controller = imeAnimator ?: return 0
        val hidden = controller.hiddenStateInsets.bottom
        val shown = controller.shownStateInsets.bottom
        val current = controller.currentInsets.bottom
        val target = (current - dy).coerceIn(minOf(hidden, shown), maxOf(hidden, shown))
        if (target != current) {
            controller.setInsetsAndAlpha(Insets.of(0, 0, 0, target), 1f, 0f)
        }
        return current - target
    }

    /** Lets the IME inset settle to shown or hidden with the fling [velocity] (px/s, null for none). */
    fun applyValue(velocity: Float) = fling(velocity)

    /** Settles the IME inset at its shown or hidden end, the way [velocity] points (null: the nearer end). */
    fun fling(velocity: Float?) {
        val controller = imeAnimator
        if (controller == null) {
            flingAnimator?.cancel()
            return
        }
        val current = controller.currentInsets.bottom
        val shown = controller.shownStateInsets.bottom
        val hidden = controller.hiddenStateInsets.bottom
        when {
            velocity != null && velocity > 0f -> animateTo(controller, true, velocity)
            velocity != null && velocity < 0f -> animateTo(controller, false, velocity)
            current == shown -> controller.finish(true)
            current == hidden -> controller.finish(false)
            else -> {
                val fraction = (if (imeShownAtStart) shown - current else current - hidden).toFloat() / (shown - hidden)
                animateTo(controller, if (imeShownAtStart) fraction < 0.85f else fraction >= 0.15f, null)
            }
        }
    }

    private fun animateTo(controller: WindowInsetsAnimationControllerCompat, visible: Boolean, velocity: Float?) {
        val target = if (visible) controller.shownStateInsets.bottom else controller.hiddenStateInsets.bottom
        settleAnimator = SpringAnimation(FloatValueHolder(controller.currentInsets.bottom.toFloat())).apply {
            spring = SpringForce(target.toFloat()).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_MEDIUM)
            if (velocity != null) setStartVelocity(velocity)
            addUpdateListener { _, value, _ ->
                imeAnimator?.setInsetsAndAlpha(Insets.of(0, 0, 0, value.roundToInt()), 1f, 0f)
            }
            addEndListener { _, _, _, _ ->
                settleAnimator = null
                imeAnimator?.finish(visible)
            }
            start()
        }
    }

    private fun reset() {
        imeAnimator = null
        flingAnimator = null
        settleAnimator?.cancel()
        settleAnimator = null
        callback = null
        imeShownAtStart = false
    }
}
