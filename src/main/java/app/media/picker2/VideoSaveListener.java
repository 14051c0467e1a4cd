/*
 * Receives compression callbacks from VideoTranscoder on a worker thread and passes each one to
 * the UI thread through the fragment's activity. Success returns the selection with the item
 * pointing at the compressed file, failure posts SaveFailedRunnable, and progress posts
 * ProgressRunnable.
 */
package app.media.picker2;

import android.app.Activity;

import app.chat3.ProgressRunnable;
import app.media.MediaItem;

import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;

public final class VideoSaveListener implements PLVideoSaveListener {
    public final MediaSelectFragment fragment;
    public final MediaItem item;
    public final ArrayList selectedList;
    /**
     * This is the last whole percent posted, so only increases reach the UI.
     */
    public int lastProgress;

    public VideoSaveListener(MediaSelectFragment fragment, MediaItem image,
                             ArrayList selectedList) {
        this.fragment = fragment;
        this.item = image;
        this.selectedList = selectedList;
        this.lastProgress = 0;
    }

    @Override public final void onSaveVideoCanceled() {
    }

    @Override public final void onSaveVideoFailed(int errorCode) {
        Activity activity = this.fragment.getActivity();
        // Once the fragment is detached there is no activity to post to, so the callback is
        // dropped.
        if (activity == null) return;
        activity.runOnUiThread(new SaveFailedRunnable(this, errorCode));
    }

    @Override public final void onSaveVideoSuccess(String filepath) {
        Activity activity = this.fragment.getActivity();
        if (activity == null) return;
        final MediaItem item = this.item;
        final ArrayList selectedList = this.selectedList;
        final VideoSaveListener listener = this;
        activity.runOnUiThread(() -> {
            // The item is the same object held in selectedList, so the returned list carries the
            // compressed path.
            item.path = filepath;
            listener.fragment.returnResult(selectedList);
        });
    }

    @Override
    public final void onProgressUpdate(float newProgress) {
        // The fraction is truncated to a whole percent: 0.257 gives 25, and repeats such as a
        // second 25 are skipped.
        int progress = ((int)(newProgress * 100));
        if (progress <= this.lastProgress)
            // 进度没有更新
            return;
        this.lastProgress = progress;

        Activity activity = this.fragment.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new ProgressRunnable(progress, 2, this));
    }
}
