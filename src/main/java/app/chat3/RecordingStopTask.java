/*
 * Stops voice recording and moves the record screen into its finished state. It tears down the
 * shared MediaRecorder, stores how long the recording ran, and switches the binding's record text
 * and view groups.
 */
package app.chat3;

import android.media.MediaRecorder;
import android.widget.TextView;

import app.audio.RecorderState;
import app.binding.SeekBarBinding;
import app.rx.ClickHandler;
import app.speech.VoiceRecordFragment;

public final class RecordingStopTask implements ClickHandler {

    public final long startTime;
    public final VoiceRecordFragment fragment;

    public RecordingStopTask(VoiceRecordFragment voiceRecordFragment, long l2) {
        this.fragment = voiceRecordFragment;
        this.startTime = l2;
    }

    @Override
    public final void run() {
        VoiceRecordFragment voiceRecordFragment = this.fragment;
        // Stop and free the shared recorder, then switch the UI to the recorded state.
        MediaRecorder recorder = RecorderState.recorder;
        if (recorder != null) {
            // The shared field is read again before each step and checked for null, so the task
            // runs even when no recorder was ever created.
            recorder.reset();
        }
        MediaRecorder recorder2 = RecorderState.recorder;
        if (recorder2 != null) {
            recorder2.release();
        }
        // Clearing the shared reference means later code sees no active recorder.
        RecorderState.recorder = null;
        // Duration is the time elapsed since the start time given to the constructor; for example,
        // a start of 1000 and a current time of 4500 gives 3500 ms.
        voiceRecordFragment.recordDuration = System.currentTimeMillis() - this.startTime;
        SeekBarBinding binding = (SeekBarBinding)voiceRecordFragment.getBinding();
        TextView view = binding.recordText;
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231626, 0, 0);
        view.setText(2131952463);
        // 0 is View.VISIBLE and 8 is View.GONE: the finished controls appear and the recording
        // controls are removed from the layout.
        binding.finishedGroup.setVisibility(0);
        binding.recordingGroup.setVisibility(8);
    }
}
