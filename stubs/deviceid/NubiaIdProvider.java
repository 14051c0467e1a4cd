// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** OAID from nubia's identity provider: call("getOAID") on content://cn.nubia.identity/identity. */
public class NubiaIdProvider extends ContentIdProvider {
    public NubiaIdProvider(Context context) {
        super(context);
    }

    @Override
    protected Uri uri() {
        return Uri.parse("content://cn.nubia.identity/identity");
    }

    @Override
    protected String query() throws Exception {
        try (ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri())) {
            if (client == null) {
                return null;
            }
            Bundle bundle = client.call("getOAID", null, null);
            if (bundle == null || bundle.getInt("code", -1) != 0) {
                return null;
            }
            return bundle.getString("id");
        }
    }
}
