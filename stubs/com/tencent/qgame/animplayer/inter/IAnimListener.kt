// Stand-in for Tencent VAP (com.tencent.qgame.animplayer.inter.IAnimListener), which no registry serves.
package com.tencent.qgame.animplayer.inter

import com.tencent.qgame.animplayer.AnimConfig

/** Playback callbacks of an AnimView; onVideoConfigReady returning false cancels the play. */
interface IAnimListener {
    fun onVideoConfigReady(config: AnimConfig?): Boolean = true

    fun onVideoStart()

    fun onVideoRender(frameIndex: Int, config: AnimConfig?)

    fun onVideoComplete()

    fun onVideoDestroy()

    fun onFailed(errorType: Int, errorMsg: String?)
}
