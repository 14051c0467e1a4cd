/*
 * Chains gift animations: when one finishes, the fragment plays the next on the UI thread, while a
 * started or stopped animation does nothing.
 */
package app.chat3

import app.anim.AnimationCallback

class GiftAnimationCallback(
    private val fragment: GiftAnimationFragment
) : AnimationCallback {

    override fun onStarted() {
    }

    override fun onStopped() {
    }

    override fun onFinished() {
        fragment.playNextOnUiThread()
    }
}
