/*
 * Plays sounds from one lazily built SoundPool of up to five music streams. With enabled false,
 * play and stop do nothing.
 */
package app.chat

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

object SoundPlayer {
    val soundPool by lazy {
        SoundPool.Builder().setMaxStreams(5).setAudioAttributes(
            AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        ).build()
    }
    val soundIds = LinkedHashMap<Int, Int?>()
    var enabled = true
    fun play(resId: Int, time: Int) {
        if (!enabled) return
        // resId is a position in soundIds' key order: with keys [k0, k1], play(1, 0) plays k1. A
        // position out of range does nothing.
        val resid = soundIds.keys.toList().getOrNull(resId) ?: return
        soundIds[resid] = soundPool.play(resid, 1f, 1f, 1, time, 1f)
    }

    fun stop() {
        if (!enabled) return
        val resid = soundIds.keys.toList().getOrNull(0) ?: return
        val soundId = soundIds[resid] ?: return
        soundPool.stop(soundId)
    }
}
