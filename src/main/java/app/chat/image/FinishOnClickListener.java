/*
 * Dialog button listener that finishes the host activity whichever button is pressed, ignoring the
 * dialog and the button index.
 */
package app.chat.image;

import android.content.DialogInterface;

import cloud.HostActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final HostActivity activity;
    public FinishOnClickListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
