/*
 * Turns a released Back key on the viewer dialog into the shrink-to-thumbnail exit animation.
 */
package app.media.picker;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final ImageViewerFragment viewer;

    public BackKeyListener(ImageViewerFragment fragment) {
        viewer = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release is handled. Returning true consumes it, so the dialog's own Back
        // handling does not also cancel it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            viewer.animateToThumbnail();
            return true;
        }
        return false;
    }
}
