/*
 * Relays the animation player's callbacks to the gift animation fragment. Both a normal finish and
 * a failure call playNextOnUiThread, so a failed animation moves on the same way as a finished
 * one; the other callbacks do nothing.
 */
package app.chat3

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

class AnimPlayerListener(
    private val fragment: GiftAnimationFragment
) : IAnimListener {
    override fun onVideoStart() {}
    override fun onVideoRender(s: Int, animConfig: AnimConfig?) {}
    override fun onVideoConfigReady(config: AnimConfig?): Boolean {
        // Keeps the interface's default handling of the config.
        return super.onVideoConfigReady(config)
    }
    override fun onVideoComplete() {
        fragment.playNextOnUiThread()
    }
    override fun onVideoDestroy() {}
    override fun onFailed(p0: Int, p1: String?) {
        // The error code and message are ignored.
        fragment.playNextOnUiThread()
    }
}
