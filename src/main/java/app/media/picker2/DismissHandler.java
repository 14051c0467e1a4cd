/*
 * Dialog dismiss listener whose action is picked by kind. Kind 0 cancels the photo pick activity's
 * running transcode, kind 1 refreshes that activity's options menu and grid, and any other value
 * cancels the media selection fragment's compression. target must be of the class that case casts
 * to, or the cast throws.
 */
package app.media.picker2;

import android.content.DialogInterface;

import activity.PhotoPickActivity;

import app.media.VideoTranscoder;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:

                PhotoPickActivity activity = (PhotoPickActivity) target;
                VideoTranscoder videoTranscoder = activity.videoTranscoder;
                if (videoTranscoder != null) {
                    videoTranscoder.transcoder.cancelTranscode();
                    // Clearing the field after cancelling means a second dismiss finds null and
                    // does not cancel again.
                    activity.videoTranscoder = null;
                }

                break;
            case 1:

                activity = (PhotoPickActivity) target;
                activity.invalidateOptionsMenu();
                if (activity.mediaHelper != null) {
                    activity.mediaHelper.notifyDataSetChanged();
                }

                break;
            default:

                MediaSelectFragment fragment = (MediaSelectFragment) target;
                videoTranscoder = fragment.videoCompressor;
                if (videoTranscoder != null) {
                    videoTranscoder.transcoder.cancelTranscode();
                    fragment.videoCompressor = null;
                }

                break;
        }
    }
}
