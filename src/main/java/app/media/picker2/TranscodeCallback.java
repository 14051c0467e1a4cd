/*
 * Relays a video trim transcode's events to the trim activity's UI thread. Progress is logged and
 * posted as a ScheduledAction. Success and failure each stop the transcoder and post a
 * TranscodeDoneRunnable with the same kind, so both outcomes go through the same runnable.
 */
package app.media.picker2;

import android.util.Log;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import app.chat.ui.ScheduledAction;
import ui.TranscodeDoneRunnable;

import activity.VideoTrimActivity;

public final class TranscodeCallback implements PLVideoSaveListener {

    public final VideoTrimActivity activity;
    public final PLShortVideoTranscoder transcoder;
    public final String kind;
    public final String outputPath;

    public TranscodeCallback(
            VideoTrimActivity activity,
            PLShortVideoTranscoder transcoder,
            String kind,
            String outputPath
    ) {
        this.activity = activity;
        this.transcoder = transcoder;
        this.kind = kind;
        this.outputPath = outputPath;
    }

    @Override
    public void onProgressUpdate(float percentage) {
        Log.i("marlo", "onProgressUpdate  =  " + percentage);
        ScheduledAction action = new ScheduledAction(this, percentage, 1);
        activity.runOnUiThread(action);
    }

    @Override
    public void onSaveVideoSuccess(String outputPath) {
        Log.i("marlo", "onSaveVideoSuccess  =  " + outputPath);
        transcoder.cancelTranscode();
        // Success hands on the path the transcoder reports, while failure below hands on the
        // outputPath given at construction.
        activity.runOnUiThread(new TranscodeDoneRunnable(activity, kind, outputPath, 1));
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        Log.i("marlo", "onSaveVideoFailed  =  " + errorCode);
        transcoder.cancelTranscode();
        activity.runOnUiThread(new TranscodeDoneRunnable(activity, kind, this.outputPath, 1));
    }

    @Override
    public void onSaveVideoCanceled() {}
}
