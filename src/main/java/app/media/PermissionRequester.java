/*
 * Fragment-based counterpart of PermissionHelper built on the Activity Result API. The constructor
 * registers two launchers, one for the multiple-permission request and one for the settings
 * screen, so it must run while the fragment can still register them. requestPermissions records
 * the rationale and permissions under the request code and remembers that code as
 * pendingRequestCode. onPermissionResult reads the code back and drives the dialogs, whose buttons
 * are ClickHandler, SettingsClickListener and ToastClickListener instances pointing back at this
 * object.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.media.picker.DispatchCallback;

import java.util.HashMap;

public final class PermissionRequester {
    public final Fragment fragment;
    public final HashMap<Integer, String[]> pendingPermissions;
    public final HashMap<Integer, String> pendingRationales;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;
    public final RequestCallback callback;
    /**
     * Only one request is tracked at a time. A second request made before the first result arrives
     * replaces the code that the result is reported under. Holds -1 until the first request.
     */
    public int pendingRequestCode;
    /**
     * Shared callback that ignores both outcomes, for callers that need no result.
     */
    public static final NoOpRequestCallback NOOP_CALLBACK=new NoOpRequestCallback();


    public void requestAudioPermission(String rationale) {
        // Audio alone uses request code 514, camera plus audio uses 515, and callbacks receive
        // these codes.
        String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
        this.requestPermissions(rationale, 514, permissions);
    }



    public void requestCameraAndAudioPermissions(String rationale) {
        this.requestPermissions(rationale, 515, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
    }

    /** Camera plus audio, for a video call (same request as requestCameraAndAudioPermissions). */
    public void requestVideoPermissions(String rationale) {
        requestCameraAndAudioPermissions(rationale);
    }

    /**
     * The code is stored before launching because the launcher's result map carries no request
     * code. Earlier entries under the same code are overwritten, and this class never clears the
     * maps.
     */
    public void requestPermissions(String rationale, int requestCode, String[] permissions) {
        this.pendingRequestCode = requestCode;
        this.pendingRationales.put(requestCode, rationale);
        this.pendingPermissions.put(requestCode, permissions);
        this.permissionLauncher.launch(permissions);
    }

    /**
     * Single-permission form, wrapped into a one-element array.
     */
    public void requestPermissions(String rationale, int requestCode, String permission) {
        requestPermissions(rationale, requestCode, new String[]{permission});
    }

    public PermissionRequester(Fragment fragment, RequestCallback callback) {
        this.pendingPermissions = new HashMap();
        this.pendingRationales = new HashMap();
        this.pendingRequestCode = -1;
        this.fragment = fragment;
        this.callback = callback;
        this.permissionLauncher = fragment.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
        // The settings screen's result is handed to a DispatchCallback built with this requester
        // and 0.
        this.settingsLauncher = fragment.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new DispatchCallback(this,0)::onActivityResult);
    }

    /**
     * Result of the system request for pendingRequestCode. All granted reports onGranted. A
     * denial with a stored rationale shows a dialog: retry when the system still allows asking,
     * otherwise an offer to open the app settings. Without a rationale it toasts and reports
     * onDenied.
     */
    public void onPermissionResult(java.util.Map<String, Boolean> result) {
        int requestCode = this.pendingRequestCode;
        java.util.ArrayList<String> rationalePermissions = new java.util.ArrayList<>();
        java.util.ArrayList<String> deniedPermissions = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, Boolean> entry : result.entrySet()) {
            // Only Boolean.TRUE passes, so a null value counts as denied.
            if (!Boolean.TRUE.equals(entry.getValue())) {
                // Example: camera granted and audio denied with the prompt still allowed gives
                // rationalePermissions=[audio] and the retry dialog. Audio denied with the prompt
                // no longer allowed gives deniedPermissions=[audio] and the settings dialog.
                if (fragment.shouldShowRequestPermissionRationale(entry.getKey())) {
                    rationalePermissions.add(entry.getKey());
                } else {
                    deniedPermissions.add(entry.getKey());
                }
            }
        }
        // An empty result map also counts as granted.
        if (rationalePermissions.isEmpty() && deniedPermissions.isEmpty()) {
            this.callback.onGranted(requestCode);
            return;
        }
        String rationale = this.pendingRationales.get(requestCode);
        if (rationale == null || rationale.isEmpty()) {
            android.widget.Toast.makeText(fragment.getContext(), com.bs.chat.R.string.permission_refused, android.widget.Toast.LENGTH_LONG).show();
            this.callback.onDenied(requestCode);
            return;
        }
        // requireContext throws if the fragment is no longer attached, whereas the toast above
        // uses getContext.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext())
                .setMessage(rationale)
                .setCancelable(false);
        if (!rationalePermissions.isEmpty()) {
            // ClickHandler type 0 relaunches the stored permissions; type 1 shows the toast and
            // reports onDenied.
            builder.setPositiveButton(com.bs.chat.R.string.content_ok, new ClickHandler(requestCode, 0, this));
            builder.setNegativeButton(com.bs.chat.R.string.content_cancel, new ClickHandler(requestCode, 1, this));
        } else {
            // SettingsClickListener type 0 opens the settings screen through settingsLauncher;
            // ToastClickListener type 0 shows the toast and reports onDenied.
            builder.setPositiveButton(com.bs.chat.R.string.apply_video_permission, new SettingsClickListener(this, 0));
            builder.setNegativeButton(com.bs.chat.R.string.content_cancel, new ToastClickListener(requestCode, 0, this));
        }
        builder.show();
    }

    public static final class NoOpRequestCallback implements RequestCallback{
        @Override
        public void onGranted(int requestCode) {
            // no-op
        }

        @Override
        public void onDenied(int requestCode) {
            // no-op
        }
    }
    /** The callback under the name the liveness screen uses. */
    public interface PermissionCallback extends RequestCallback {
    }

    public interface RequestCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);

    }

    /**
     * Returns the vendor permission editor when the manufacturer check matches and the editor
     * resolves on the device. Otherwise returns the standard application details screen for this
     * package, which is the same choice ClickHandler makes for PermissionHelper.
     */
    public static Intent createAppSettingsIntent(Context context) {
        String pkgName = context.getPackageName();
        Intent settingsIntent = null;
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            settingsIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            settingsIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            settingsIntent.putExtra("extra_pkgname", pkgName);
            if (settingsIntent.resolveActivity(context.getPackageManager()) == null) {
                settingsIntent = null;
            }
        }

        if (settingsIntent == null) {
            settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            settingsIntent.setData(Uri.fromParts("package", pkgName, null));
        }
        return settingsIntent;
    }
}
