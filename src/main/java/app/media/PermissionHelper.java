/*
 * Requests runtime permissions for an Activity and sorts the result. requestPermissions stores the
 * rationale and permissions under the request code, and the activity must forward its
 * onRequestPermissionsResult here. If every permission is granted, the callback hears onGranted.
 * Otherwise a stored, non-empty rationale leads to a dialog offering a retry or the app settings;
 * without one, a toast is shown and the callback hears onDenied.
 */
package app.media;

import com.bs.chat.R;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;

public final class PermissionHelper {
    /**
     * Keyed by request code; a new request with the same code overwrites its entry, and this class
     * never removes entries.
     */
    public final HashMap<Integer, String[]> pendingPermissions;
    public final HashMap<Integer, String> pendingRationales;
    public final Activity activity;

    public final PermissionCallback callback;

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        ArrayList<String> rationalePermissions=new ArrayList<>();
        ArrayList<String> deniedPermissions=new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if(grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                // A denied permission goes to the rationale list only when the system would still
                // show its prompt; below API 23 every denial counts as final.
                if(Build.VERSION.SDK_INT >= 23 ? ActivityCompat.shouldShowRequestPermissionRationale(this.activity,permissions[i]) : false){
                    rationalePermissions.add(permissions[i]);
                }else{
                    deniedPermissions.add(permissions[i]);
                }
            }
        }

        // An empty grantResults array also counts as granted here.
        if(rationalePermissions.isEmpty()&&deniedPermissions.isEmpty()){
            this.callback.onGranted(requestCode);
        }else{
            String rationale=this.pendingRationales.get(requestCode);
            if(rationale!=null&&(!rationale.isEmpty())){
                // At least one permission may still be asked for again, so the positive button
                // retries with the original permissions and request code.
                if(!rationalePermissions.isEmpty()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setMessage(rationale)
                            .setCancelable(false);
                    builder.setPositiveButton(R.string.content_ok, new PermissionRetryListener(this, permissions, requestCode));
                    builder.setNegativeButton(R.string.content_cancel, new PermissionDeniedListener(this, requestCode));
                    builder.show();
                }else{
                    // Every denial is final here. The positive button sends the user to the app
                    // settings through ClickHandler type 2, and the negative one reports the
                    // denial through ToastClickListener type 1.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setMessage(rationale)
                            .setCancelable(false);
                    builder.setPositiveButton(R.string.apply_video_permission, new ClickHandler(requestCode, 2, this));
                    builder.setNegativeButton(R.string.content_cancel, new ToastClickListener(requestCode, 1, this));
                    builder.show();
                }

            }else{
                Toast.makeText(this.activity,R.string.permission_refused, Toast.LENGTH_LONG).show();
                this.callback.onDenied(requestCode);
            }

        }

    }

    public void requestPermissions(String rationale, int requestCode, String[] permissions) {
        this.pendingRationales.put(requestCode,rationale);
        this.pendingPermissions.put(requestCode, permissions);
        ActivityCompat.requestPermissions(this.activity,permissions,requestCode);
    }

    public PermissionHelper(Activity activity, PermissionCallback callback) {
        this.pendingPermissions = new HashMap();
        this.pendingRationales = new HashMap();
        this.activity = activity;
        this.callback = callback;
    }

    public interface PermissionCallback {

        void onGranted(int requestCode);

        void onDenied(int requestCode);

    }
}
