package app.audio

import android.media.MediaRecorder

/**
 * The voice message recorder while a recording runs (null otherwise): the recording screen sets it,
 * the volume meter reads its amplitude and the stop task releases it.
 */
object RecorderState {
    @JvmField
    var recorder: MediaRecorder? = null
}
