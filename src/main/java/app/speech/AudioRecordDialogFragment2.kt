/*
 * A non-null recorder is the only recording state, and the toggle, send and onDestroyView all read
 * it. The time between start and stop, capped at MAX_SECONDS, is the duration sent with the file.
 * Send posts only when a non-empty file of at least MIN_SECONDS exists.
 */
package app.speech

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.chat.RxBus
import app.model.AudioFile
import app.ui4.ToastUtil
import com.bs.chat.R
import java.io.File

/**
 * The quick phrases' voice recorder (a dialog over the phrase list, which stays alive to take the
 * recording): tap to record, tap again to stop, then send. The recording goes to the list as an
 * [AudioFile] (RxBus), which uploads it; at least [MIN_SECONDS], at most [MAX_SECONDS].
 */
class AudioRecordDialogFragment2 : DialogFragment() {
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var startedAt = 0L
    private var seconds = 0
    private lateinit var state: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_audio_record, container, false)
        state = view.findViewById(R.id.record_state)!!
        view.findViewById<View>(R.id.record_button)!!.setOnClickListener { if (recorder == null) start() else stop() }
        view.findViewById<View>(R.id.record_send)!!.setOnClickListener { send() }
        return view
    }

    private fun start() {
        val context = requireContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // This tap asks for the permission and records nothing, so the user has to tap again
            // once it is granted.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 515)
            return
        }
        val dir = File(context.externalCacheDir ?: context.cacheDir, "audio").apply { mkdirs() }
        // Only the latest take is kept.
        recordFile?.delete()
        val file = File(dir, "${System.currentTimeMillis()}.aac").apply { createNewFile() }
        recordFile = file
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // After 30000 ms the recorder stops writing, but the state text still reads recording
            // until the next tap.
            setMaxDuration(MAX_SECONDS * 1000)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        startedAt = SystemClock.elapsedRealtime()
        state.setText(R.string.recording)
    }

    private fun stop() {
        val r = recorder ?: return
        // recorder is cleared before stopping, so the next tap starts a new take instead of
        // stopping twice.
        recorder = null
        // For example, 4.8 s elapsed truncates to 4 seconds, and 45 s elapsed is capped to 30.
        seconds = ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt().coerceAtMost(MAX_SECONDS)
        // MediaRecorder.stop throws when no audio was captured, so the failure is swallowed and
        // release still runs.
        runCatching { r.stop() }
        r.release()
        state.text = getString(R.string.recorded_seconds, seconds)
    }

    private fun send() {
        if (recorder != null) {
            ToastUtil.show(R.string.please_stop_recording, false)
            return
        }
        val file = recordFile
        if (file == null || file.length() == 0L) {
            ToastUtil.show(R.string.empty_record_tips, false)
            return
        }
        if (seconds < MIN_SECONDS) {
            ToastUtil.show(getString(R.string.min_record_duration, MIN_SECONDS), false)
            return
        }
        RxBus.post(AudioFile(file, seconds))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A take still running when the view goes is stopped and released here, so the microphone
        // is not held after the dialog closes.
        recorder?.let { runCatching { it.stop() }; it.release() }
        recorder = null
    }

    companion object {
        const val MIN_SECONDS = 2
        const val MAX_SECONDS = 30
    }
}
