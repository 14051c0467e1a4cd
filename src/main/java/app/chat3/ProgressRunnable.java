/*
 * Runnable that delivers an integer to one of three targets, chosen by mode. Mode 0 updates the
 * video call countdown. Mode 1 and any other mode show the value in the progress dialog message of
 * a photo picker activity or a media select fragment.
 */
package app.chat3;

import activity.PhotoPickActivity;
import app.media.picker2.MediaSelectFragment;
import app.media.picker2.VideoSaveCallback;
import app.media.picker2.VideoSaveListener;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;

    /**
     * Arguments come as value, mode and then target. The target must be a VideoCallFragment for
     * mode 0, a VideoSaveCallback for mode 1, and a VideoSaveListener for any other mode.
     */
    public ProgressRunnable(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                VideoCallFragment videoCallFragment = (VideoCallFragment) obj;
                int i3 = VideoCallFragment.MAX_ORDER_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                // A fragment with no activity has no screen to update, so the value is dropped.
                if (videoCallFragment.getActivity() != null) {
                    videoCallFragment.updateCountdown(i2);
                    return;
                }
                return;
            case 1:
                PhotoPickActivity activity = ((VideoSaveCallback) obj).activity;
                // Both dialog branches format the same string resource with the value as its only
                // argument.
                activity.progressDialog.setMessage(activity.getString(2131952713, Integer.valueOf(i2)));
                return;
            default:
                MediaSelectFragment fragment = ((VideoSaveListener) obj).fragment;
                fragment.progressDialog.setMessage(fragment.getString(2131952713, Integer.valueOf(i2)));
                return;
        }
    }
}
