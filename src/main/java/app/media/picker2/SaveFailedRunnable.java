/*
 * Posted to the UI thread after a failed video save; it closes the progress dialog if it is
 * showing and shows a toast that includes the error code.
 */
package app.media.picker2;

import com.bs.chat.R;

import app.media.picker.WindowUtils;

public final class SaveFailedRunnable implements Runnable {
    public final VideoSaveListener owner;
    public final int errorCode;

    public SaveFailedRunnable(VideoSaveListener videoSaveListener, int errorCode) {
        this.owner = videoSaveListener;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        MediaSelectFragment mediaSelectFragment = this.owner.fragment;
        // The dialog exists here because onMenuItemSelected creates it before any compression
        // starts.
        if (mediaSelectFragment.progressDialog.isShowing()) {
            mediaSelectFragment.progressDialog.dismiss();
        }
        WindowUtils.showToast(mediaSelectFragment.getContext(),
                mediaSelectFragment.getString(R.string.alert_compress_video_error, this.errorCode), false);
    }
}
