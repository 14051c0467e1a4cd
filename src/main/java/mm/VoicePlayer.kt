/*
 * Plays one audio URL at a time through a lazily created MediaPlayer and tears the player down
 * when its lifecycle owner pauses. play reuses the player and turns playback off when the same URL
 * is already playing. Otherwise it resets the player and prepares the new source asynchronously,
 * and playback starts once preparation finishes. The latest callback is kept so that a pause can
 * report the stop, and the observer removes itself on destroy.
 */
package mm

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.CompletionListener
import app.chat.ErrorListener
import java.io.IOException

class VoicePlayer(owner: LifecycleOwner) : LifecycleEventObserver {

    /**
     * Holds the URL of the last source handed to prepareAsync, and it is not cleared when the
     * player is released.
     */
    var currentUrl: String? = null

    var player: MediaPlayer? = null

    /**
     * Holds the callback from the latest play call, which is invoked with null when a pause stops
     * playback.
     */
    var errorCallback: ((Throwable?) -> Unit)? = null

    val pauseEvent: Lifecycle.Event = Lifecycle.Event.ON_PAUSE

    init {
        owner.lifecycle.addObserver(this)
    }

    fun play(url: String, callback: (Throwable?) -> Unit) {
        try {
            this.errorCallback = callback
            val p = player ?: MediaPlayer().also {
                it.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player = it
            }
            // Playing the same URL again stops the current playback
            if (currentUrl != null && currentUrl == url && p.isPlaying) {
                p.stop()
                callback.invoke(null)
                return
            }
            // Stops any other source that is playing, and reset returns the player to idle so that
            // setDataSource can be called again.
            stop()
            p.reset()
            p.setOnErrorListener(ErrorListener(callback))
            p.setOnCompletionListener(CompletionListener(callback))
            p.setOnPreparedListener(MediaPlayer::start)
            p.setDataSource(url)
            // currentUrl is set only after setDataSource succeeds. An IOException skips this line,
            // goes to the callback and leaves the previous URL in place.
            p.prepareAsync()
            currentUrl = url
        } catch (e: IOException) {
            callback.invoke(e)
        }
    }

    /**
     * Returns true only if playback was running and has now been stopped, which lets the pause
     * handler decide whether to notify.
     */
    fun stop(): Boolean {
        if (player?.isPlaying == true) {
            player?.stop()
            return true
        }
        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === pauseEvent) {
            if (stop()) {
                errorCallback?.invoke(null)
            }
            // After release the player is set to null so that the next play builds a fresh
            // MediaPlayer.
            player?.reset()
            player?.release()
            player = null
        }
        if (event === Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
        }
    }

}
