/*
 * Negative-button listener for a PermissionHelper rationale dialog. It shows the refusal toast on
 * the helper's activity and reports onDenied to the helper's callback with the stored request
 * code.
 */
package app.media;

import com.bs.chat.R;

import android.content.DialogInterface;
import android.widget.Toast;

public final class PermissionDeniedListener implements DialogInterface.OnClickListener {
    public final PermissionHelper host;
    public final int requestCode;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.host.activity, R.string.permission_refused, Toast.LENGTH_LONG).show();
        this.host.callback.onDenied(requestCode);
    }

    public PermissionDeniedListener(PermissionHelper host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }
}
