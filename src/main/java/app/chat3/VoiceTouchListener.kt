package app.chat3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press-to-talk on a view: reports the record states to [listener] (see VoiceRecordStateHandler):
 * 0 pressed, 1 moving inside (release sends), 2 moved up out of the view (release cancels),
 * 3 cancelled, 4 released inside.
 */
class VoiceTouchListener(private val listener: (Any?) -> Unit) : View.OnTouchListener {
    private var outside = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                outside = false
                v.isPressed = true
                listener(0)
            }
            MotionEvent.ACTION_MOVE -> {
                val nowOutside = event.y < -CANCEL_DISTANCE_PX
                if (nowOutside != outside) {
                    outside = nowOutside
                    listener(if (outside) 2 else 1)
                }
            }
            MotionEvent.ACTION_UP -> {
                v.isPressed = false
                listener(if (outside) 3 else 4)
            }
            MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                listener(3)
            }
        }
        return true
    }

    private companion object {
        /** How far above the view the finger must go to cancel. */
        const val CANCEL_DISTANCE_PX = 100
    }
}
