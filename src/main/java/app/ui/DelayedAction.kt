package app.ui

import android.view.View
import app.widget.PressStateButton

/**
 * A Runnable a view posts to itself; [kind] picks the action.
 * 5: a PressStateButton released its press, so it takes a new ACTION_DOWN again.
 */
class DelayedAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (view as? PressStateButton)?.pressed = false
        }
    }
}
