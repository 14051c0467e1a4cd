package app.media.picker2;

import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import app.chat3.ProgressRunnable;

import app.media.MediaItem;

import java.util.ArrayList;

import activity.PhotoPickActivity;

/**
 * Relays the transcoder's progress and outcome for a picked video to the UI thread.
 */
public final class VideoSaveCallback implements PLVideoSaveListener {

    public final PhotoPickActivity activity;
    public final MediaItem item;
    public final ArrayList items;
    public int lastProgress;

    public VideoSaveCallback(PhotoPickActivity activity, MediaItem item, ArrayList items) {
        this.activity = activity;
        this.item = item;
        this.items = items;
        lastProgress = 0;
    }

    @Override
    public void onProgressUpdate(float progress) {
        int progressInt = (int) (100 * progress);
        // Posts only whole percentages that rise. For example, 0.123 and 0.129 both give 12, which
        // is posted once.
        if (progressInt <= lastProgress) {
            return;
        }
        lastProgress = progressInt;

        ProgressRunnable progressRunnable = new ProgressRunnable(progressInt, 1, this);
        activity.runOnUiThread(progressRunnable);
    }

    @Override
    public void onSaveVideoSuccess(String path) {
        Runnable successRun = new com.hyphenate.chat.a_2(this, item, path, items);
        activity.runOnUiThread(successRun);
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        c0.h_2 failedRun = new c0.h_2(errorCode, 1, this);
        activity.runOnUiThread(failedRun);
    }

    @Override
    public void onSaveVideoCanceled() {}
}
