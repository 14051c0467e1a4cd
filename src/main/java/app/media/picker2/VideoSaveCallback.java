/*
 * Reports a photo pick activity's video compression; all UI work is posted with runOnUiThread.
 * Progress goes out as whole percentages. Success stores the output path on the item and finishes
 * the activity with the list, and failure closes the progress dialog and shows a toast.
 */
package app.media.picker2;

import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import app.chat3.ProgressRunnable;

import app.media.MediaItem;

import java.util.ArrayList;

import activity.PhotoPickActivity;

public final class VideoSaveCallback implements PLVideoSaveListener {

    public final PhotoPickActivity activity;
    public final MediaItem item;
    public final ArrayList items;
    /**
     * Highest whole percentage posted so far. It starts at 0, so a 0% update is never posted.
     */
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
        // Drops updates that do not raise the whole percentage. For 0.423 then 0.429, both give
        // 42, so only the first is posted, and a lower later value is ignored.
        if (progressInt <= lastProgress) {
            return;
        }
        lastProgress = progressInt;

        ProgressRunnable progressRunnable = new ProgressRunnable(progressInt, 1, this);
        activity.runOnUiThread(progressRunnable);
    }

    @Override
    public void onSaveVideoSuccess(String path) {
        Runnable successRun = () -> {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            // Set before finishing, so the item points at the compressed output when the result is
            // delivered.
            item.path = path;
            activity.finishWithResult(items);
        };
        activity.runOnUiThread(successRun);
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        // Hides the dialog, then shows the error code.
        Runnable failedRun = () -> {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            app.media.picker.WindowUtils.showToast(activity,
                    activity.getString(com.bs.chat.R.string.alert_compress_video_error, errorCode), false);
        };
        activity.runOnUiThread(failedRun);
    }

    @Override
    public void onSaveVideoCanceled() {}
}
