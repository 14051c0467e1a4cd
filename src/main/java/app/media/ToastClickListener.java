/*
 * Negative-button listener that shows the permission-refused toast and reports onDenied with its
 * request code. Type 0 expects a PermissionRequester target and takes the context from its
 * fragment; any other type expects a PermissionHelper and uses its activity.
 */
package app.media;

import com.bs.chat.R;

import android.content.DialogInterface;
import android.widget.Toast;

public final class ToastClickListener implements DialogInterface.OnClickListener {


    /**
     * PermissionRequester passes 0 and PermissionHelper passes 1; only 0 is tested, so any
     * non-zero value takes the PermissionHelper branch.
     */
    public final int type;
    public final Object target;
    public final int requestCode;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                PermissionRequester requester = (PermissionRequester)this.target;
                Toast.makeText(requester.fragment.getContext(),R.string.permission_refused, 1).show();
                requester.callback.onDenied(this.requestCode);
                return;
            }
            default: {
                PermissionHelper helper = (PermissionHelper)this.target;
                Toast.makeText(helper.activity,R.string.permission_refused, Toast.LENGTH_LONG).show();
                helper.callback.onDenied(this.requestCode);
            }
        }
    }

    public ToastClickListener(int requestCode, int type, Object target) {
        this.type = type;
        this.target = target;
        this.requestCode = requestCode;
    }
}
