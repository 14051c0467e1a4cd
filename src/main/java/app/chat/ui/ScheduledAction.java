/*
 * Runnable that passes a fractional progress value to one of two screens, chosen by mode. Mode 0
 * forwards the value to a WebDialogFragment. Any other mode shows it as a whole percentage in the
 * progress dialog of a VideoTrimActivity.
 */
package app.chat.ui;

import activity.VideoTrimActivity;
import app.media.picker2.TranscodeCallback;

import ga.Intrinsics;

public final class ScheduledAction implements Runnable {
    public final int mode;
    public final Object target;
    public final float progress;

    /**
     * The target must be a WebDialogFragment for mode 0 and a TranscodeCallback otherwise; a
     * mismatch fails with ClassCastException in run().
     */
    public ScheduledAction(Object target, float progress, int i) {
        this.mode = i;
        this.target = target;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                WebDialogFragment webDialogFragment = (WebDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(webDialogFragment, "this$0");
                int i = WebDialogFragment.DEFAULT_STATE;
                webDialogFragment.updateProgress(this.progress);
                return;
            default:
                VideoTrimActivity activity = ((TranscodeCallback) this.target).activity;
                // The fraction is scaled by 100 and truncated by the int cast, so 0.376 shows 37.
                activity.progressDialog.setMessage(activity.getResources().getString(2131951945, Integer.valueOf((int) (this.progress * 100.0f))));
                return;
        }
    }
}
