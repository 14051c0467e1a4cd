package app.audio

import android.content.Context
import android.media.MediaPlayer

/** Spoken hints of the liveness check: one at a time, a new one stops the one playing. */
object Helper {
    private var player: MediaPlayer? = null

    fun showHint(context: Context?, rawRes: Int) {
        context ?: return
        stop()
        player = MediaPlayer.create(context, rawRes)?.apply {
            setOnCompletionListener { stop() }
            start()
        }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
