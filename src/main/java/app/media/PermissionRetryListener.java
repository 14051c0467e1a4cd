/*
 * Positive-button listener for a PermissionHelper rationale dialog. It asks the system again for
 * the same permissions under the same request code, so the result returns through the activity's
 * onRequestPermissionsResult to the helper.
 */
package app.media;

import android.content.DialogInterface;

public final class PermissionRetryListener implements DialogInterface.OnClickListener {


    public final PermissionHelper activity;
    public final String[] permissions;
    public final int requestCode;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] permissions = this.permissions;
        androidx.core.app.ActivityCompat.requestPermissions(activity.activity, permissions, this.requestCode);
    }

    public PermissionRetryListener(PermissionHelper helper, String[] permissions, int requestCode) {
        this.activity = helper;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

}
