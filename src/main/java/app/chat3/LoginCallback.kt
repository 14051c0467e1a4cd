package app.chat3

import com.opensource.svgaplayer.SVGACallback

/** The gift SVGA view's callback: a finished animation moves on to the next queued gift. */
class LoginCallback(private val fragment: GiftAnimationFragment) : SVGACallback {
    override fun onPause() {}

    override fun onFinished() {
        fragment.playNextOnUiThread()
    }

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
