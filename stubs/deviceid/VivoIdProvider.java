// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;
import android.net.Uri;

/** OAID from vivo's id provider content://com.vivo.vms.IdProvider/IdentifierId/OAID. */
public class VivoIdProvider extends ContentIdProvider {
    public VivoIdProvider(Context context) {
        super(context);
    }

    @Override
    protected Uri uri() {
        return Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
    }
}
