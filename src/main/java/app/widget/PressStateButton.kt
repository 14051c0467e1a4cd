/*
 * A hold-to-press button that runs a three-state machine (normal, pressed, moved out) on touch
 * input, swapping its text and selection and reporting transitions through an integer listener.
 * onTouchEvent maps DOWN, MOVE, UP and CANCEL to setState calls, and setState fires listener codes
 * 1 and 2 only on actual state changes, while 0, 3 and 4 are sent directly from the touch handler.
 */
package app.widget

import com.bs.chat.R

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.ui.DelayedAction

class PressStateButton(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs, 0) {
    companion object {
        /**
         * Internal state ids, separate from the listener codes.
         */
        private const val NORMAL = 1
        private const val PRESSED = 2
        private const val MOVE_OUT = 3

    }

    private var state = NORMAL
    /**
     * Set on DOWN and never cleared in this class; while true, further DOWN events fall through to
     * default TextView handling.
     */
    internal var pressed = false

    /**
     * Receives 0 on touch down, 1 on entering the pressed state, 2 on moving outside,
     * 3 on release outside and 4 on release inside.
     */
    var listener: ((Int) -> Unit)? = null

    private fun setState(state: Int) {
        // Repeating a state does nothing, so moves that stay inside or outside do not re-fire
        // listener codes.
        if (this.state == state) return
        when (state) {
            NORMAL -> {
                setText(R.string.lassie_to_download)
                isSelected = false
            }
            PRESSED -> {
                setText(R.string.frontal_captains)
                isSelected = true
                listener?.invoke(1)
            }
            MOVE_OUT -> {
                setText(R.string.locksmiths_appeasement)
                listener?.invoke(2)
            }

        }
        this.state = state
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return super.onTouchEvent(event)
        if (pressed && MotionEvent.ACTION_DOWN == event.action)
            return super.onTouchEvent(event)
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Bounds are inclusive, so a touch exactly on the right or bottom edge counts as inside.
        val insideX = x in 0..width
        val insideY = y in 0..height
        val outside = !insideX || !insideY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                // Keeps the parent from intercepting, so dragging outside yields MOVE_OUT rather
                // than a cancel from a scrolling parent.
                parent.requestDisallowInterceptTouchEvent(true)
                listener?.invoke(0)
                setState(PRESSED)
            }
            MotionEvent.ACTION_UP -> {
                post(DelayedAction(this, 5))
                // Release reports 3 if last outside, 4 if inside, then resets to NORMAL, which
                // fires no listener code.
                if (state == MOVE_OUT) {
                    listener?.invoke(3)
                } else if (state == PRESSED) {
                    listener?.invoke(4)
                }
                setState(NORMAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving back inside re-enters PRESSED and fires code 1 again.
                setState(if (outside) MOVE_OUT else PRESSED)
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel is reported exactly like a release, including code 4 when still inside.
                post(DelayedAction(this, 5))
                if (state == MOVE_OUT) {
                    listener?.invoke(3)
                } else if (state == PRESSED) {
                    listener?.invoke(4)
                }
                setState(NORMAL)
            }
        }
        return true
    }
}
