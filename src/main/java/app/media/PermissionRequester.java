package app.media;
import androidx.fragment.app.y;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.media.picker.DispatchCallback;

import java.util.HashMap;

/**
 * Fragment-side permission flow. It records the rationale and permissions per request code, then
 * launches the system request. Results arrive through the launchers registered in the constructor.
 */
public final class PermissionRequester {
    public final Fragment fragment;
    public final HashMap<Integer, String[]> pendingPermissions;
    public final HashMap<Integer, String> pendingRationales;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;
    public final RequestCallback callback;
    public int pendingRequestCode;
    public static final NoOpRequestCallback NOOP_CALLBACK=new NoOpRequestCallback();


    public void requestAudioPermission(String rationale) {
        String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
        // Request code 514 marks the audio-only request in callbacks.
        this.requestPermissions(rationale, 514, permissions);
    }



    public void requestCameraAndAudioPermissions(String rationale) {
        // Request code 515 marks the camera plus audio request.
        this.requestPermissions(rationale, 515, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
    }

    public void requestPermissions(String rationale, int requestCode, String[] permissions) {
        // Stored before launch so later handlers can look them up by code. Reusing a code replaces
        // its earlier entries.
        this.pendingRequestCode = requestCode;
        this.pendingRationales.put(requestCode, rationale);
        this.pendingPermissions.put(requestCode, permissions);
        this.permissionLauncher.launch(permissions);
    }

    public PermissionRequester(Fragment fragment, RequestCallback callback) {
        this.pendingPermissions = new HashMap();
        this.pendingRationales = new HashMap();
        // -1 means no request has been made yet.
        this.pendingRequestCode = -1;
        this.fragment = fragment;
        this.callback = callback;
        // registerForActivityResult must run before the fragment reaches CREATED, so build this
        // during fragment init or onCreate.
        this.permissionLauncher = fragment.registerForActivityResult(new b.b_2(), new y(this,3));
        this.settingsLauncher = fragment.registerForActivityResult(new b.c(), new DispatchCallback(this,0));
    }

    /**
     * Ignores both outcomes. It is shared through NOOP_CALLBACK.
     */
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
    public interface RequestCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);

    }

    /**
     * Returns the Xiaomi permission editor if it resolves, otherwise the standard app details
     * screen for this package.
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
