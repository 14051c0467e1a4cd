/*
 * Dialog button listener whose behaviour is picked by type. Type 0 relaunches the stored
 * permission request of a PermissionRequester. Type 1 shows the refusal toast and reports
 * onDenied. Any other value opens the app's permission settings from a PermissionHelper's
 * activity. The target is cast to the class that branch expects without a check, so type and
 * target must be passed in matching pairs.
 */
package app.media;

import com.bs.chat.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

public final class ClickHandler implements DialogInterface.OnClickListener {


    /**
     * Selects the branch in onClick; PermissionRequester passes 0 and 1, PermissionHelper passes
     * 2.
     */
    public final int type;
    public final Object target;
    public final int requestCode;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                PermissionRequester requester = (PermissionRequester)this.target;
                // Looks up the permissions that requestPermissions saved under this request code;
                // nothing is launched if the entry is missing or empty.
                String[] permissions = requester.pendingPermissions.get(this.requestCode);
                if(permissions != null && permissions.length > 0) {
                    requester.permissionLauncher.launch(permissions);
                }

                return;
            }
            case 1: {
                PermissionRequester requester = (PermissionRequester)this.target;
                Toast.makeText(requester.fragment.getContext(),R.string.permission_refused, 1).show();
                requester.callback.onDenied(this.requestCode);
                return;
            }
            default: {
                Activity activity = ((PermissionHelper)this.target).activity;
                String pkgName = activity.getPackageName();
                Intent settingsIntent = null;
                // A vendor-specific permission editor is tried first on a matching manufacturer.
                // It is dropped when no activity on the device resolves it, so the generic
                // application details screen below is used instead.
                if ("Xiaomi".equals(Build.MANUFACTURER)) {
                    settingsIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    settingsIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    settingsIntent.putExtra("extra_pkgname", pkgName);
                    if (settingsIntent.resolveActivity(activity.getPackageManager()) == null) {
                        settingsIntent = null;
                    }
                }

                if (settingsIntent == null) {
                    settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(Uri.fromParts("package", pkgName, null));
                }

                // The result comes back to the activity's onActivityResult under this request
                // code; permissions are not checked again here.
                activity.startActivityForResult(settingsIntent, this.requestCode);
            }
        }
    }

    public ClickHandler(int requestCode, int type, Object target) {
        this.type = type;
        this.target = target;
        this.requestCode = requestCode;
    }
}
