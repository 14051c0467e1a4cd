/*
 * Relays controller events to ImeScrollHelper: on ready it clears pending, stores the controller,
 * runs the waiting callback once and clears it.
 */
package transition

import insets.ControllerCallback
import insets.WindowController

class TransitionCallback(val owner: ImeScrollHelper) : ControllerCallback {
    override fun onStart() {
        owner.onControlEnded(false)
    }

    override fun onControllerReady(controller: WindowController) {
        owner.pending = null
        owner.controller = controller
        val cb = owner.callback
        cb?.invoke(controller)
        owner.callback = null
    }

    override fun onTransitionStarted(controller: WindowController) {
        owner.onControlEnded(true)
    }
}
