package app.audio

import androidx.fragment.app.FragmentActivity
import app.chat.AudioPlayer

/** Spoken hints of the liveness check, played through AudioPlayer: one at a time, a new one stops the one playing. */
object Helper {
    fun showHint(activity: FragmentActivity?, rawRes: Int) {
        activity ?: return
        AudioPlayer.play(activity, rawRes)
    }

    fun stop() = AudioPlayer.stop()
}
