package app.util

import android.media.MediaRecorder
import app.audio.RecorderState
import java.io.File

/** Starts recording the microphone into [file] (AAC), kept in [RecorderState] until [stopRecording]. */
fun startRecording(file: File) {
    stopRecording()
    RecorderState.recorder = MediaRecorder().apply {
        try {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        } catch (e: Exception) {
            release()
            throw e
        }
    }
}

/** Stops and frees the running recorder, as the recording screens' stop task does; none running is skipped. */
fun stopRecording() {
    RecorderState.recorder?.reset()
    RecorderState.recorder?.release()
    RecorderState.recorder = null
}

/** [observable] bound to [owner]'s lifecycle, delivered on the main thread (the name some screens use for [app.http.bindToFragment]). */
fun <T : Any> bindLifecycleOnMain(observable: io.reactivex.rxjava3.core.Observable<T>, owner: androidx.lifecycle.LifecycleOwner) =
    app.http.bindToFragment(observable, owner)
